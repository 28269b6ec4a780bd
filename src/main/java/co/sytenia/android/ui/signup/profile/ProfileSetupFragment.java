/*
 * The view fields are assigned by AnnotatedProfileSetupFragment.onViewChanged and stay null until
 * the view exists. Avatars come from three sources: the argument URL, the loaded user's picture
 * URL, and a picked then cropped image. All three go through loadAvatar, whose Picasso instance
 * caches into avatarHolder, and getAvatar reads that holder on submit. The loading state disables
 * the inputs and is passed on to the host through notifyParent.
 */
package co.sytenia.android.ui.signup.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.images.SingleBitmapCache;
import co.sytenia.android.model.User;
import co.sytenia.android.rx.functions.ValueConsumer;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.signup.BackNavigable;
import co.sytenia.android.ui.signup.SignupFragment;
import co.sytenia.android.util.Checks;

import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Profile step of signup. It shows the user's email and name, lets them pick and crop an avatar,
 * and submits through the presenter. Events reach the host only when the parent is a
 * SignupFragment.
 */
public class ProfileSetupFragment extends BaseFragment implements BackNavigable, ProfileSetupView {

  ImageView avatarView;
  EditText firstNameInput;
  EditText lastNameInput;
  TextView emailView;
  Button submitButton;

  /**
   * Set from the fragment arguments before onCreate finishes; null when none was given.
   */
  Uri profilePictureUrl;
  ProfileSetupPresenter presenter;

  /**
   * Used as Picasso's memory cache, so the bitmap Picasso stores here is what getAvatar submits.
   */
  private final SingleBitmapCache avatarHolder;

  /**
   * Built lazily on the first loadAvatar call and shut down in onDestroy.
   */
  private Picasso avatarLoader;

  public ProfileSetupFragment() {
    avatarHolder = new SingleBitmapCache();
  }

  @Override protected Presenter createPresenter() {
    return presenter;
  }

  public void loadAccount() {
    presenter.loadAccount();

    // The argument avatar loads right away; if the user later arrives with a non-empty picture URL
    // of its own, showUser loads that one over it.
    if (profilePictureUrl != null) {
      loadAvatar(profilePictureUrl);
    }
  }

  @Override public void showUser(User user) {
    emailView.setText(user.email);
    firstNameInput.setText(user.firstName);
    lastNameInput.setText(user.lastName);

    if (user.profilePictureUrl != null) {
      loadProfilePicture(user.profilePictureUrl);
    }
  }

  @Override public void setTitle(String title) {
    Toast.makeText(getContext(), title, Toast.LENGTH_LONG).show();
  }

  // Forwards a saved user to the hosting listener.
  static void dispatchUser(User user, ProfileSetupListener listener) {
    listener.onUserSaved(user);
  }

  /**
   * Wrapped in an action so the user reaches the host only if the parent is a SignupFragment.
   */
  @Override public void onUserSaved(final User user) {
    notifyParent(UserUpdateAction.of(user));
  }

  @Override public void setLoading(final boolean loading) {
    // The avatar stays clickable while loading; only the name inputs and the submit button are
    // locked.
    firstNameInput.setEnabled(!loading);
    lastNameInput.setEnabled(!loading);
    submitButton.setEnabled(!loading);

    notifyParent(LoadingStateAction.of(loading));
  }

  // Forwards the loading state to the hosting listener.
  static void dispatchLoading(boolean loading, ProfileSetupListener listener) {
    listener.setLoading(loading);
  }

  public void openImagePicker() {
    Crop.pickImage(getActivity(), Crop.REQUEST_PICK);
  }

  /**
   * Both int parameters are ignored; only a null Intent decides that nothing is cropped.
   */
  public void handlePickedImage(int ignoredCode, int resultCode, Intent data) {
    if (data != null) {
      Uri source = data.getData();
      logging.tree.Logger.i("Cropped image: %s", source);

      // One fixed cache file, so each new crop overwrites the previous one.
      Uri dest = Uri.fromFile(new File(getContext().getCacheDir(), "tmp-profile.jpg"));

      // Crops to a square no larger than 1000 by 1000; the result comes back through
      // onActivityResult.
      Crop.of(source, dest).asSquare().withMaxSize(1000, 1000).start(getActivity(), Crop.REQUEST_CROP);
    } else {
      logging.tree.Logger.e("Failed to select image");
    }
  }

  public void handleCropResult(int ignoredCode, int resultCode, Intent data) {
    // Example: RESULT_ERROR with data present fails this test and shows the toast below; a
    // non-error code with null data does nothing.
    if (data != null && resultCode != Crop.RESULT_ERROR) {
      Uri result = Crop.getOutput(data);
      logging.tree.Logger.i("Cropped image: %s", result);
      loadAvatar(result);
    } else if (resultCode == Crop.RESULT_ERROR) {
      Toast.makeText(getContext(), R.string.error_crop, Toast.LENGTH_SHORT).show();
    }
  }

  public void submitProfile() {
    // Checked in order, so with both names empty only the first-name message shows and nothing is
    // saved.
    if (Checks.isEmpty(getFirstName())) {
      showToast("First name is required");
    } else if (Checks.isEmpty(getLastName())) {
      showToast("Last name is required");
    } else {
      presenter.saveProfile(getEmail(), getFirstName(), getLastName(), getAvatar());
    }
  }

  protected void showToast(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  protected String getEmail() {
    return emailView.getText().toString();
  }

  protected String getFirstName() {
    return firstNameInput.getText().toString();
  }

  protected String getLastName() {
    return lastNameInput.getText().toString();
  }

  protected Bitmap getAvatar() {
    return avatarHolder.getBitmap();
  }

  protected void loadProfilePicture(String url) {
    if (!Checks.isEmpty(url)) loadAvatar(Uri.parse(url));
  }

  protected void loadAvatar(Uri url) {
    if (url != null) {
      avatarHolder.clear();

      if (avatarLoader == null) {
        avatarLoader = new Picasso.Builder(getContext()).memoryCache(avatarHolder).build();
      }

      // onlyScaleDown leaves images smaller than 500 by 500 at their own size; the transformation
      // is named after the URL, and camera_icon shows until the image is loaded.
      avatarLoader.load(url).resize(500, 500).onlyScaleDown()
          .placeholder(R.drawable.camera_icon)
          .centerCrop().transform(new RoundedTransformationBuilder()
          .setName(url.toString())
          .setMargin(1)
          .clearRadius()
          .build()).into(avatarView);
    }
  }

  /**
   * The event is dropped when the parent is not a SignupFragment. The cast relies on that
   * class being a ProfileSetupListener.
   */
  protected void notifyParent(ValueConsumer<ProfileSetupListener> consumer) {
    // Null when there is no parent fragment, which also fails the instanceof test.
    Fragment parent = getParentFragment();

    if (parent instanceof SignupFragment) {
      consumer.accept((ProfileSetupListener) parent);
    }
  }

  @Override public boolean handleBackPress() {
    // Sign-out starts without waiting for its result, and false is returned in every case.
    presenter.signOut();

    return false;
  }

  @Override public boolean canGoBack() {
    return true;
  }

  @Override public void onDestroy() {
    super.onDestroy();

    if (avatarLoader != null) {
      // Nulled after shutdown so a later loadAvatar would build a new loader.
      avatarLoader.shutdown();
      avatarLoader = null;
    }
  }
}
