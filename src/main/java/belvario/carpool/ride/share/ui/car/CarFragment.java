/*
 * Edits a car's photo, brand, model, color and year for a presenter that drives the form.
 * onActivityCreated gets a CarComponentHolder from the parent fragment or host activity and builds
 * a CarComponent, which injects the CarView presenter and an ImagePicker. Both receive the saved
 * state and are registered for lifecycle events. Field clicks go to the presenter, which calls
 * back here to open a picker. Brand, model and year use list screens started for a result with
 * request codes 0, 1 and 3; color uses a dialog with code 2. onActivityResult maps each code's
 * extra to a presenter setter, and a picked image arrives through onImagePicked. Other presenter
 * callbacks fill field text or toggle one widget's enabled state or visibility each.
 */
package belvario.carpool.ride.share.ui.car;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.di.Provider;
import belvario.carpool.ride.share.car.di.CarComponent;
import belvario.carpool.ride.share.car.di.CarComponentHolder;
import belvario.carpool.ride.share.domain.Count;
import belvario.carpool.ride.share.domain.SeatOptions;
import belvario.carpool.ride.share.domain.SortKey;
import belvario.carpool.ride.share.domain.SortOrder;
import belvario.carpool.ride.share.ui.components.BaseFragment;
import belvario.carpool.ride.share.ui.components.CarComponentBase;
import belvario.carpool.ride.share.ui.components.ListScreenActivity;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.image.ImagePicker;
import belvario.carpool.ride.share.ui.widgets.CarEditColorView;
import belvario.carpool.ride.share.ui.widgets.ProgressDialogFragment;
import belvario.carpool.ride.share.ui.widgets.dialog.DialogProvider;
import belvario.carpool.ride.share.util.StringUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class CarFragment extends BaseFragment
    implements Provider, CarView.CarViewCallbacks, ImagePicker.ImagePickListener {

  private SimpleDraweeView avatarView;
  private TextView avatarAddLabel;
  private EditText brandField;
  private EditText modelField;
  private CarEditColorView colorView;
  private EditText yearField;
  private TextView errorLabel;
  private CarComponent component;

  /**
   * Both are package-private and assigned by component.inject in onActivityCreated; they are null
   * before that.
   */
  CarView presenter;
  ImagePicker carAddFragment;

  /**
   * Started from the fragment, so the result returns to this fragment's onActivityResult, where
   * requestCode picks the branch.
   */
  private void startListScreen(int requestCode, CarComponentBase screen) {
    startActivityForResult(ListScreenActivity.createIntent(getActivity(), screen), requestCode);
  }

  private void bindViews(View root) {
    avatarView = (SimpleDraweeView) root.findViewById(R.id.avatar);
    avatarAddLabel = (TextView) root.findViewById(R.id.avatar_add_label);
    // The avatar view gets a default hierarchy built from this fragment's resources before any
    // image URI is set.
    GenericDraweeHierarchy hierarchy =
        new GenericDraweeHierarchyBuilder(getResources()).build();
    avatarView.setHierarchy(hierarchy);
    // The whole avatar layout is clickable, not only the image, and a click asks the presenter for
    // photo settings.
    root.findViewById(R.id.avatar_layout).setOnClickListener(new AvatarClickListener());
  }

  @Override public void showProgress() {
    ProgressDialogFragment.showDefault(getChildFragmentManager());
  }

  @Override public void hideProgress() {
    ProgressDialogFragment.dismissIfShown(getChildFragmentManager());
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The component holder is either the parent fragment or the hosting activity.
    Provider provider =
        (Provider) (getParentFragment() != null ? getParentFragment()
            : getActivity());
    // The provider's get() must return a CarComponentHolder, as CarEditStandaloneActivity does;
    // anything else fails with a ClassCastException.
    CarComponentHolder componentHolder = (CarComponentHolder) provider.get();
    this.component = componentHolder.carBuilder().carFragment(this).build();
    this.component.inject(this);
    // Presenter and image picker each get the saved state first and are then registered so later
    // lifecycle events reach them.
    presenter.onCreate(savedInstanceState);
    carAddFragment.onCreate(savedInstanceState);
    addComponent(new PresenterLifecycle(presenter));
    addComponent(new PresenterLifecycle(carAddFragment));
  }

  public CarComponent getComponent() {
    return component;
  }

  @Override public void showBrandDialog() {
    // Request code 0 routes the selected SortKey to presenter.setBrand in onActivityResult.
    startListScreen(0, new CarTypeComponent());
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK returns here, so in that case even unknown request codes
    // never reach super.onActivityResult.
    if (resultCode != android.app.Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 0:
        // "extra_selected_item" holds a different parcelable per request code: SortKey for 0,
        // SortOrder for 1 and Count for 3.
        SortKey brand = data.getParcelableExtra("extra_selected_item");
        presenter.setBrand(brand);
        break;
      case 1:
        SortOrder carModel = data.getParcelableExtra("extra_selected_item");
        presenter.setModel(carModel);
        break;
      case 2:
        // Code 2 is the one setColorId gives the color dialog; "extra_color" is the key
        // ColorPicker uses, and the chosen color int is passed to setDoors, defaulting to 0 when
        // absent.
        int doors = data.getIntExtra("extra_color", 0);
        presenter.setDoors(doors);
        break;
      case 3:
        Count year = data.getParcelableExtra("extra_selected_item");
        // Only the Count's int value reaches the presenter, through setSeats.
        presenter.setSeats(year.value());
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void showYearDialog() {
    // Request code 3 routes the selected Count through setSeats in onActivityResult.
    startListScreen(3, new YearPickerComponent());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.car_fragment, container, false);
    bindViews(root);

    brandField = (EditText) root.findViewById(R.id.brand);
    modelField = (EditText) root.findViewById(R.id.model);
    colorView = (CarEditColorView) root.findViewById(R.id.color);
    yearField = (EditText) root.findViewById(R.id.year);
    errorLabel = (TextView) root.findViewById(R.id.error_label);

    brandField.setOnClickListener(new BrandClickListener());
    modelField.setOnClickListener(new ModelClickListener());
    colorView.setOnClickListener(new ColorClickListener());
    yearField.setOnClickListener(new YearClickListener());

    // Only the model field starts disabled; the presenter re-enables it through setEditable(true).
    setEditable(false);
    return root;
  }

  @Override public Object get() {
    return getComponent();
  }

  @Override public void onImagePicked(Uri photo) {
    // The picked image is passed to the presenter as a URI string.
    presenter.setDescription(photo.toString());
  }

  @Override public void setName(String photo) {
    avatarView.setImageURI(photo);
    // The "add photo" label shows only when there is no photo: null or "" shows it, and a
    // non-empty URI hides it.
    avatarAddLabel.setVisibility(StringUtils.isNullOrEmpty(photo) ? View.VISIBLE : View.GONE);
  }

  @Override public void setModelName(SortOrder modelName) {
    // UNKNOWN shows the car_model placeholder, a model with an empty name shows the
    // list_other_value text, and any other model shows its name.
    if (modelName == SortOrder.UNKNOWN) {
      modelField.setText(getString(R.string.car_model));
    } else {
      if (TextUtils.isEmpty(modelName.name())) {
        modelField.setText(R.string.list_other_value);
      } else {
        modelField.setText(modelName.name());
      }
    }
  }

  @Override public void setPhotoSettings(SeatOptions cropOptions) {
    // Starts image picking with these crop options; the result comes back through onImagePicked.
    carAddFragment.pickImage(cropOptions);
  }

  @Override public void setEditable(boolean editable) {
    // Toggles the model field only.
    modelField.setEnabled(editable);
  }

  @Override public void setEnabled(boolean visible) {
    // Toggles the year field only.
    yearField.setEnabled(visible);
  }

  @Override public void setAvailable(boolean available) {
    // Shows the error label when true, hides it when false.
    errorLabel.setVisibility(available ? View.VISIBLE : View.GONE);
  }

  @Override public void setVisible(boolean visible) {
    // Enables or disables clicks on the avatar image.
    avatarView.setEnabled(visible);
  }

  @Override public void setCompleted(boolean enabled) {
    // Toggles the color view only.
    colorView.setEnabled(enabled);
  }

  /**
   * Displays selected color.
   *
   * @param color The color to be displayed.
   */
  @Override public void setColor(int color) {
    colorView.setColor(color);
  }

  @Override public void setSelected(boolean completed) {
    // Toggles the brand field only.
    brandField.setEnabled(completed);
  }

  @Override public void setBrandName(SortKey brandName) {
    // Same three-way display as setModelName: the car_brand placeholder for UNKNOWN,
    // list_other_value for an empty name, otherwise the name.
    if (brandName == SortKey.UNKNOWN) {
      brandField.setText(getString(R.string.car_brand));
    } else {
      if (TextUtils.isEmpty(brandName.name())) {
        brandField.setText(R.string.list_other_value);
      } else {
        brandField.setText(brandName.name());
      }
    }
  }

  @Override public void setBrandValue(SortKey brandValue) {
    // Opens the model list (code 1) for the given brand; the class name is fully qualified because
    // the imported CarComponent is a different type.
    startListScreen(1,
        new belvario.carpool.ride.share.ui.car.CarComponent(brandValue));
  }

  @Override public void setColorId(int selectedColor) {
    ColorPicker dialog = ColorPicker.newInstance(selectedColor);
    // Shown as a child fragment with request code 2, which onActivityResult reads back as the
    // color result.
    DialogProvider.showFragment(dialog, "color_dialog", 2,
        getChildFragmentManager());
  }

  @Override public void setYear(int year) {
    // The year is shown as its plain decimal string, so 2015 becomes "2015".
    yearField.setText(String.valueOf(year));
  }

  private class YearClickListener implements View.OnClickListener {
    @Override public void onClick(View view) {
      // Each listener below only forwards its click to the matching presenter method; the
      // presenter decides whether to open a picker.
      presenter.showYearPicker();
    }
  }

  private class ColorClickListener implements View.OnClickListener {
    @Override public void onClick(View view) {
      presenter.showColorPicker();
    }
  }

  private class ModelClickListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      presenter.showModelPicker();
    }
  }

  private class BrandClickListener implements View.OnClickListener {

    @Override public void onClick(View v) {
      presenter.showBrandPicker();
    }
  }

  private class AvatarClickListener implements View.OnClickListener {

    @Override public void onClick(View view) {
      presenter.showPhotoSettings();
    }
  }
}
