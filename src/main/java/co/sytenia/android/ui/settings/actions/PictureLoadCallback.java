/*
 * Picasso target that receives the cropped picture as a Bitmap and uploads it as a profile update.
 * onBitmapLoaded builds the update and subscribes on the main thread with the success and error
 * actions, which call back onUploadComplete or onUploadError to toast the outcome. A failed load
 * or a failed encoding is shown as a message through the presenter's view instead.
 */
package co.sytenia.android.ui.settings.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import co.sytenia.android.model.ProfileUpdate;
import co.sytenia.android.model.User;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import logging.tree.Logger;

import rx.android.schedulers.AndroidSchedulers;

class PictureLoadCallback implements Target {
    final ProfilePresenter presenter;

    PictureLoadCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Logger.i("Loaded image: %s", from.toString());
        try {
            // withProfilePicture can throw IOException while encoding the bitmap; in that case no
            // upload is started and the start toast is not shown.
            ProfileUpdate profileUpdate = new ProfileUpdate().withProfilePicture(bitmap);
            this.presenter.profileRepository.updateProfile(profileUpdate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PictureUploadSuccessAction.create(this), PictureUploadErrorAction.create(this));
            // This toast fires right after subscribing, before the upload result arrives.
            this.presenter.showToast("Uploading profile picture in the background");
        } catch (IOException e) {
            this.presenter.view.showMessage("Could not encode image: " + e.getMessage());
        }
    }

    void onUploadComplete(User updatedUser) {
        this.presenter.showToast("Profile image upload completed");
    }

    void onUploadError(Throwable throwable) {
        this.presenter.showToast("Could not store profile picture: " + throwable.getMessage());
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        this.presenter.view.showMessage("Could not load image to store");
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
