/*
 * Profile settings screen that lays out rows for picture, first name, last name, units and account
 * e-mail, and implements ProfileSettingsView so the presenter can fill them. Each row click comes
 * back through a small listener class. The name rows open an edit dialog whose saved text reaches
 * the presenter, the units row asks the presenter to toggle, and the picture row starts a
 * pick-then-crop flow. That flow's results arrive in onImagePicked and onImageCropped, and the
 * cropped file is sent to the presenter and shown.
 */
package co.sytenia.android.ui.settings.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.model.GeneralSettings;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.rows.ImageRowHolder;
import co.sytenia.android.ui.settings.rows.SettingsBaseFragment;
import co.sytenia.android.ui.settings.rows.TextRowHolder;
import co.sytenia.android.util.LocaleUnits;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.util.UnitSystem;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.soundcloud.android.crop.Crop;

import logging.tree.Logger;

import java.io.File;

public class ProfileSettingsFragment extends SettingsBaseFragment implements ProfileSettingsView {
    /**
     * Package-private so the injecting subclass can assign it; createPresenter returns it
     * unchanged, so it must be set first.
     */
    ProfilePresenter presenter;

    private ImageRowHolder pictureView;
    private TextRowHolder firstNameView;
    private TextRowHolder lastNameView;
    private TextRowHolder unitsView;
    private TextRowHolder emailView;

    /**
     * Rows appear in the order added. The returned holders are kept so the show methods can set
     * their values later.
     */
    @Override
    protected void buildRows() {
        this.addTextRow(R.string.human_profile_group);

        this.pictureView = this.addImageRow(R.string.human_profile_image, PictureClickListener.create(this));
        this.firstNameView = this.addActionRow(R.string.human_profile_first_name, FirstNameClickListener.create(this));
        this.lastNameView = this.addActionRow(R.string.human_profile_last_name, LastNameClickListener.create(this));
        this.unitsView = this.addActionRow(R.string.human_profile_units, UnitsClickListener.create(this));

        this.addEmptyRow();

        this.addTextRow(R.string.human_account_group);
        this.emailView = this.addActionRow(R.string.human_account_email, NoopClickListener.getInstance());
    }

    /**
     * These handlers are called by the row listener classes, and the clicked view is not used.
     */
    final void onPictureClick(View v) {
        this.pickImage();
    }

    final void onFirstNameClick(View v) {
        this.showFirstNameDialog();
    }

    final void onLastNameClick(View v) {
        this.showLastNameDialog();
    }

    final void onUnitsClick(View v) {
        this.toggleUnits();
    }

    // Clicks on the e-mail row are ignored.
    static void ignoreClick(View v) {
    }

    @Override
    protected Presenter createPresenter() {
        return this.presenter;
    }

    /**
     * Both name rows are always overwritten. The picture row is set only when the user has a
     * picture, so otherwise the row keeps whatever it showed before.
     */
    @Override
    public void showUser(User user) {
        Logger.v("Showing user data: %s", user);
        this.firstNameView.setValue(user.firstName);
        this.lastNameView.setValue(user.lastName);
        if (user.hasProfilePicture()) {
            this.pictureView.setValue(Uri.parse(user.getLargeProfilePictureUrl()));
        }
    }

    /**
     * A null account, as sent by the presenter's handleAccountError, shows the localized
     * unknown-account text instead of an e-mail.
     */
    @Override
    public void showAccount(GoogleSignInAccount account) {
        if (account != null) {
            this.emailView.setValue(account.getEmail());
        } else {
            this.emailView.setValue(this.getString(R.string.human_account_unknown));
        }
    }

    /**
     * The label is picked from the result of LocaleUnits.toggleUnits on the settings' override
     * value. METRIC shows the metric label, and any other result shows the imperial one.
     */
    @Override
    public void showSettings(GeneralSettings settings) {
        UnitSystem unitSystem = LocaleUnits.toggleUnits(settings.overrideUnits);

        String unitsTitle = (unitSystem == UnitSystem.METRIC)
                ? this.getContext().getString(R.string.settings_units_metric)
                : this.getContext().getString(R.string.settings_units_imperial);

        this.unitsView.setValue(StringFormatter.format(unitsTitle));
    }

    @Override
    public String getScreenName() {
        return this.getString(R.string.human_screen_fullscreen_settings);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens an edit dialog in short-message mode, prefilled with the row's current value. Save
     * passes the text to the presenter through FirstNameInputListener, with BlankCheckValidator
     * added to the dialog, and Cancel only dismisses.
     */
    private void showFirstNameDialog() {
        this.getThemeHelper().setMessageText(R.string.human_dialog_first_name)
                .setInitialText(this.firstNameView.getValue())
                .setShortMessageMode(true)
                .setPositiveInput(R.string.dialog_edit_save, FirstNameInputListener.create(this.presenter))
                .addValidator(BlankCheckValidator.getInstance())
                .setHint(R.string.human_dialog_first_name_hint)
                .setNegativeButton(R.string.human_dialog_cancel, DismissAlertListener.getInstance())
                .show();
    }

    static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same dialog as for the first name, but with the last-name texts, LastNameInputListener,
     * NonEmptyValidator and DismissDialogListener.
     */
    private void showLastNameDialog() {
        this.getThemeHelper().setMessageText(R.string.human_dialog_last_name)
                .setInitialText(this.lastNameView.getValue())
                .setShortMessageMode(true)
                .setPositiveInput(R.string.dialog_edit_save, LastNameInputListener.create(this.presenter))
                .addValidator(NonEmptyValidator.getInstance())
                .setHint(R.string.human_dialog_last_name_hint)
                .setNegativeButton(R.string.human_dialog_cancel, DismissDialogListener.getInstance())
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void toggleUnits() {
        this.presenter.toggleUnits();
    }

    /**
     * Starts the Crop library's image picker with this fragment as the result target, so the
     * result returns through onActivityResult with Crop.REQUEST_PICK.
     */
    private void pickImage() {
        Crop.pickImage(this.getContext(), this);
    }

    /**
     * A null Intent means no image came back, and nothing happens. Otherwise the image is cropped
     * to a square of at most 1000 by 1000 pixels into a cache file named after the source's last
     * path segment (a source ending in "img.jpg" writes cacheDir/img.jpg). The crop result returns
     * with Crop.REQUEST_CROP.
     */
    public void onImagePicked(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            Uri selectedUri = data.getData();
            Logger.v("Selected image: %s", selectedUri.getLastPathSegment());
            Crop.of(selectedUri, Uri.fromFile(new File(this.getContext().getCacheDir(), selectedUri.getLastPathSegment())))
                    .asSquare().withMaxSize(1000, 1000)
                    .start(this.getContext(), this);
        }
    }

    public void onImageCropped(int requestCode, int resultCode, Intent data) {
        // The toast appears only for RESULT_ERROR. Null data without an error (a cancel) shows nothing.
        if (data == null || resultCode == Crop.RESULT_ERROR) {
            if (resultCode == Crop.RESULT_ERROR) {
                Toast.makeText(this.getContext(), R.string.settings_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The presenter starts the upload, and the row shows the local cropped file right away
            // without waiting for the upload to finish.
            Uri imageUri = Crop.getOutput(data);
            Logger.v("Cropped image: %s", imageUri.toString());
            this.presenter.updatePicture(imageUri);
            this.pictureView.setValue(imageUri);
        }
    }
}
