#!/usr/bin/env bash
# Called by the pom (maven-antrun-plugin, phase generate-sources). Does what Maven can't for Android:
#  1. unpacks every AAR that maven-dependency-plugin listed in target/aars.txt (direct and transitive)
#  2. merges each AAR's classes.jar and libs/*.jar into target/classes, so javac, kotlinc and
#     surefire all see them (Maven puts no AAR on a class path)
#  3. compiles the app's and the libraries' resources with Debian's aapt (AAPT1) against the API 29
#     framework-res.apk, after AarResFix.java has rewritten what AAPT1 rejects, into the app's
#     R.java, a resource APK for Robolectric, and an R class for every library package
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resources mode
# Usage: prepare.sh <project basedir> <build directory>
set -euo pipefail
BASE=$1
OUT=$2
AAR_LIST="$OUT/aars.txt"     # written by maven-dependency-plugin:build-classpath
AAR_DIR="$OUT/aar"
CLASSES="$OUT/classes"
GEN="$OUT/generated-sources/r"
APK="$OUT/android/resources.ap_"
TEST_CFG_DIR="$OUT/generated-test-resources/android/com/android/tools"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# 1 + 2: unpack AARs, merge their classes
rm -rf "$AAR_DIR"
mkdir -p "$AAR_DIR" "$CLASSES"
shopt -s nullglob
IFS=: read -r -a AARS < "$AAR_LIST" || true
aar_dirs=()
for aar in "${AARS[@]}"; do
  d="$AAR_DIR/$(basename "$aar" .aar)"
  aar_dirs+=("$d")
  mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'module-info.class' -d "$CLASSES" >/dev/null
  done
done

# 3: resources. AARs are built for AAPT2; rewrite (copies of) them where AAPT1 would reject them.
# Order of -S: the app first, then libraries in Maven's resolution order; the first match wins.
rm -rf "$OUT/android/res" && mkdir -p "$OUT/android" && cp -r "$APP_RES" "$OUT/android/res"
APP_RES="$OUT/android/res"
aapt dump resources "$FRAMEWORK" > "$OUT/android/framework-symbols.txt"
java "$BASE/tools/android/AarResFix.java" "$OUT/android/framework-symbols.txt" "$APP_RES" "$AAR_DIR"/*/res
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=()
pkgs=()
for d in "${aar_dirs[@]}"; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
    case " ${pkgs[*]:-} " in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
  fi
  # The old support library (under MaterialDialogs) overlaps AndroidX's resources: its packages
  # get R classes, its resources are not merged.
  case "$d" in */support-*|*/appcompat-v7-*|*/recyclerview-v7-*|*/animated-vector-drawable-*|*/coordinatorlayout-28*|*/customview-28*|*/drawerlayout-28*|*/swiperefreshlayout-28*|*/slidingpanelayout-28*|*/asynclayoutinflater-28*|*/viewpager-28*|*/loader-28*|*/print-28*|*/documentfile-28*|*/localbroadcastmanager-28*|*/interpolator-28*|*/cursoradapter-28*|*/versionedparcelable-28*|*/runtime-1.1*|*/livedata*-1.1*|*/viewmodel-1.1*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
done

rm -rf "$GEN" && mkdir -p "$GEN" "$(dirname "$APK")" "$TEST_CFG_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$APK"

# Library R classes. `aapt --extra-packages` would write a full copy of the app's R (~3 MB of source)
# for every library package; instead each library's R.<type> subclasses the app's R.<type>: the
# libraries' compiled code reads R fields with getstatic, which finds inherited static fields.
app_r="$GEN/${app_pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([A-Za-z_]*\) {.*/\1/p' "$app_r")
# the app's own code also reads R from its common and toolkit packages
pkgs+=(be.galsavo.kmi.meteo.common com.sellevex.toolkit)
for pkg in "${pkgs[@]}"; do
  f="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$f"
done

# 4: Robolectric's build-system API
cat > "$TEST_CFG_DIR/test_config.properties" <<CFG
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
CFG
echo "android-prepare: ${#AARS[@]} AARs, ${#pkgs[@]} library packages, $(( ${#res_args[@]} / 2 )) library res dirs"
