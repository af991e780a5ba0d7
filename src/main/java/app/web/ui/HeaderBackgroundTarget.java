/*
 * Glide target that puts a loaded Drawable as the background of a RefreshHeaderGeneral's
 * arrowView, instead of as the image of the ImageView passed to the superclass.
 */
package app.web.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.orange.rich.widget.RefreshHeaderGeneral;

public class HeaderBackgroundTarget extends ImageViewTarget<Drawable> {
    public final RefreshHeaderGeneral header;

    public HeaderBackgroundTarget(RefreshHeaderGeneral refreshHeaderGeneral,
                                  ImageView imageView) {
        super(imageView);
        this.header = refreshHeaderGeneral;
    }

    @Override
    public void setResource(@Nullable Drawable resource) {
        // Replaces ImageViewTarget's default of setting the drawable as the view's image; a null
        // resource clears the background.
        this.header.arrowView.setBackground(resource);
    }


}
