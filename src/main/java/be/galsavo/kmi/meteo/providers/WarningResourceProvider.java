/*
 * Maps a warning type id, a warning level and a country code to the drawable resource id of a
 * warning icon. Two static tables are filled once when the class loads. One holds four level icons
 * per type and serves any country other than NL. The other holds a single icon per type and serves
 * NL, ignoring the level. Callers use the lazily created shared instance, and every lookup returns
 * 0 when the type, or for non-NL countries the level, has no entry.
 */
package be.galsavo.kmi.meteo.providers;

import androidx.annotation.DrawableRes;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.WarningLevel;

import java.util.HashMap;
import java.util.Map;

public class WarningResourceProvider {

    /**
     * Non-NL table: type id to four icons, one per level 0 to 3. Types 9, 10 and 15 reuse one
     * drawable for all four levels, so their icon does not change with level.
     */
    private static final Map<Integer, WarningResource> sIrmWarningResources;
    /**
     * NL table: type id to one icon. It covers types 16 to 18, which the non-NL table lacks, and
     * it has no entries for 9 and 10.
     */
    private static final Map<Integer, Integer> sKnmiWarningResources;

    static {
        sIrmWarningResources = new HashMap<>();
        sKnmiWarningResources = new HashMap<>();

        sIrmWarningResources.put(0, new WarningResource(R.drawable.mto_ic_warning_0_0, R.drawable.mto_ic_warning_0_1, R.drawable.mto_ic_warning_0_2, R.drawable.mto_ic_warning_0_3));
        sIrmWarningResources.put(1, new WarningResource(R.drawable.mto_ic_warning_1_0, R.drawable.mto_ic_warning_1_1, R.drawable.mto_ic_warning_1_2, R.drawable.mto_ic_warning_1_3));
        sIrmWarningResources.put(2, new WarningResource(R.drawable.mto_ic_warning_2_0, R.drawable.mto_ic_warning_2_1, R.drawable.mto_ic_warning_2_2, R.drawable.mto_ic_warning_2_3));
        sIrmWarningResources.put(3, new WarningResource(R.drawable.mto_ic_warning_3_0, R.drawable.mto_ic_warning_3_1, R.drawable.mto_ic_warning_3_2, R.drawable.mto_ic_warning_3_3));
        sIrmWarningResources.put(7, new WarningResource(R.drawable.mto_ic_warning_7_0, R.drawable.mto_ic_warning_7_1, R.drawable.mto_ic_warning_7_2, R.drawable.mto_ic_warning_7_3));
        sIrmWarningResources.put(9, new WarningResource(R.drawable.mto_ic_warning_9_0, R.drawable.mto_ic_warning_9_0, R.drawable.mto_ic_warning_9_0, R.drawable.mto_ic_warning_9_0));
        sIrmWarningResources.put(10, new WarningResource(R.drawable.mto_ic_warning_10_0, R.drawable.mto_ic_warning_10_0, R.drawable.mto_ic_warning_10_0, R.drawable.mto_ic_warning_10_0));
        sIrmWarningResources.put(12, new WarningResource(R.drawable.mto_ic_warning_12_0, R.drawable.mto_ic_warning_12_1, R.drawable.mto_ic_warning_12_2, R.drawable.mto_ic_warning_12_3));
        sIrmWarningResources.put(13, new WarningResource(R.drawable.mto_ic_warning_13_0, R.drawable.mto_ic_warning_13_1, R.drawable.mto_ic_warning_13_2, R.drawable.mto_ic_warning_13_3));
        sIrmWarningResources.put(14, new WarningResource(R.drawable.mto_ic_warning_14_0, R.drawable.mto_ic_warning_14_1, R.drawable.mto_ic_warning_14_2, R.drawable.mto_ic_warning_14_3));
        sIrmWarningResources.put(15, new WarningResource(R.drawable.mto_ic_warning_15_0, R.drawable.mto_ic_warning_15_0, R.drawable.mto_ic_warning_15_0, R.drawable.mto_ic_warning_15_0));

        sKnmiWarningResources.put(0, R.drawable.mto_ic_warning_0_nl);
        sKnmiWarningResources.put(1, R.drawable.mto_ic_warning_1_nl);
        sKnmiWarningResources.put(2, R.drawable.mto_ic_warning_2_nl);
        sKnmiWarningResources.put(3, R.drawable.mto_ic_warning_3_nl);
        sKnmiWarningResources.put(7, R.drawable.mto_ic_warning_7_nl);
        sKnmiWarningResources.put(12, R.drawable.mto_ic_warning_12_nl);
        sKnmiWarningResources.put(13, R.drawable.mto_ic_warning_13_nl);
        sKnmiWarningResources.put(14, R.drawable.mto_ic_warning_14_nl);
        sKnmiWarningResources.put(15, R.drawable.mto_ic_warning_15_nl);
        sKnmiWarningResources.put(16, R.drawable.mto_ic_warning_16_nl);
        sKnmiWarningResources.put(17, R.drawable.mto_ic_warning_17_nl);
        sKnmiWarningResources.put(18, R.drawable.mto_ic_warning_18_nl);
    }

    /**
     * Set on the first getInstance call; the class holds no instance state, so every instance
     * returns the same results.
     */
    private static WarningResourceProvider sSharedInstance;

    /**
     * Private, so instances come only from getInstance.
     */
    private WarningResourceProvider() {
    }

    public static WarningResourceProvider getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new WarningResourceProvider();
        }
        return sSharedInstance;
    }

    /**
     * Shortcut for level 0. For non-NL countries this returns the type's level-zero icon, and for
     * NL the level is ignored anyway; for example, type 9 with BE gives mto_ic_warning_9_0.
     */
    @DrawableRes
    public int getFirstLevelImageResource(int warningTypeId, String countryCode){
        return this.getImageResourceForLevel(warningTypeId, new WarningLevel(0),countryCode);
    }

    /**
     * countryCode must be non-null because equalsIgnoreCase is called on it. Any value other than
     * NL, in any letter case, uses the non-NL table.
     */
    @DrawableRes
    public int getImageResourceForLevel(int warningTypeId,
                                        WarningLevel warningLevel, String countryCode) {

        // The NL path never reads warningLevel. Type 16 with NL gives mto_ic_warning_16_nl, but
        // type 16 with BE returns 0 because the non-NL table has no key 16.
        if(countryCode.equalsIgnoreCase("NL")){
            // The containsKey check is needed because get returns an Integer, and unboxing the
            // null of a missing key into int would throw.
            return sKnmiWarningResources.containsKey(warningTypeId) ? sKnmiWarningResources.get(warningTypeId): 0;
        } else{
            // Checked before the switch so the get calls below never return null.
            if (!sIrmWarningResources.containsKey(warningTypeId)) {
                return 0;
            }

            // Type 2 at level 3 returns mto_ic_warning_2_3, while level 4 or -1 matches no case
            // and falls through to return 0.
            switch (warningLevel.getWarningLevel()) {
                case 0:
                    return sIrmWarningResources.get(warningTypeId).getLevelZeroRes();
                case 1:
                    return sIrmWarningResources.get(warningTypeId).getLevelOneRes();
                case 2:
                    return sIrmWarningResources.get(warningTypeId).getLevelTwoRes();
                case 3:
                    return sIrmWarningResources.get(warningTypeId).getLevelThreeRes();
            }

            return 0;
        }
    }

    /**
     * Value holder for the four level icons of one warning type; the fields are assigned only in
     * the constructor.
     */
    private static class WarningResource {

        private int mLevelZeroRes;
        private int mLevelOneRes;
        private int mLevelTwoRes;
        /**
         * Level 3 icon, returned by getLevelThreeRes.
         */
        private int mLevelTreeRes;

        private WarningResource(int levelZeroRes, int levelOneRes, int levelTwoRes, int
                levelTreeRes) {
            mLevelZeroRes = levelZeroRes;
            mLevelOneRes = levelOneRes;
            mLevelTwoRes = levelTwoRes;
            mLevelTreeRes = levelTreeRes;
        }

        int getLevelOneRes() {
            return mLevelOneRes;
        }

        int getLevelThreeRes() {
            return mLevelTreeRes;
        }

        int getLevelTwoRes() {
            return mLevelTwoRes;
        }

        int getLevelZeroRes() {
            return mLevelZeroRes;
        }
    }
}
