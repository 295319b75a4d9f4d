/*
 * Shows one image from a URL full screen with pinch-zoom, opened through createIntent with the URL
 * as an extra. onCreate wires the close button to finish, then either hands the URL to loadImage
 * or closes at once when the extra is missing or empty. loadImage starts an asynchronous Glide
 * load into mImage and attaches a Loupe zoom handler spanning mImage and its container.
 */
package be.galsavo.kmi.meteo.gui.activities.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.BaseActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igreenwood.loupe.Loupe;

public class FullScreenImageActivity extends BaseActivity {

    /**
     * Key shared by createIntent and onCreate; both must use it for the URL to arrive.
     */
    private static final String EXTRA_IMAGE_URL = "IMAGE_URL";

    public static Intent createIntent(Context context, String imageUrl) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        return intent;
    }

    /*****************************
     * UI
     *****************************/

    @BindView(R.id.fullscreen_image_container)
    protected ViewGroup mImageContainer;

    @BindView(R.id.fullscreen_image_close)
    protected ImageView mClose;

    @BindView(R.id.fullscreen_image)
    protected ImageView mImage;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mClose is dereferenced here, so the views must already be bound once super.onCreate
        // returns.
        mClose.setOnClickListener(view -> finish());

        // A null intent, or a URL that is null or empty (TextUtils.isEmpty covers both), closes
        // the screen instead of showing a blank image.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_IMAGE_URL))) {
            loadImage(getIntent().getStringExtra(EXTRA_IMAGE_URL));
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_full_screen_image_activity;
    }

    private void loadImage(String imageUrl) {
        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mImage);


        // The listener returns null to satisfy the Kotlin function type Loupe expects; Loupe
        // handles the gestures on mImage within mImageContainer.
        Loupe.Companion.create(mImage, mImageContainer, loupe -> null);
    }

}
