/*
 * Parcelable implementation of QuestionViewModel that flattens the tag, title, type, image URL,
 * option list and error flag into a Parcel and rebuilds the model from it.
 */
package belvario.carpool.ride.share.ui.questions.model;

import android.os.Parcel;
import android.os.Parcelable;

import belvario.carpool.ride.share.domain.Question;

import java.util.List;

final class ParcelableQuestionViewModel extends QuestionViewModelBase {

  ParcelableQuestionViewModel(
      String tag,
      String title,
      Question.Type type,
      String imageUrl,
      List<QuestionOption> options,
      boolean showError) {
    super(tag, title, type, imageUrl, options, showError);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write order is tag, then title with a null marker, then type as its enum name, then image URL
   * with a null marker, then the options list, then showError as 1 or 0. Title and image URL are
   * the only fields written as nullable.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getTag());
    if (getTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTitle());
    }
    dest.writeString(getType().name());
    if (getImageUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getImageUrl());
    }
    dest.writeList(getOptions());
    dest.writeInt(isShowError() ? 1 : 0);
  }

  public static final Parcelable.Creator<ParcelableQuestionViewModel> CREATOR
      = new Parcelable.Creator<ParcelableQuestionViewModel>() {
    @Override
    @SuppressWarnings("unchecked")
    public ParcelableQuestionViewModel createFromParcel(Parcel in) {
      // Reads in write order, relying on left-to-right argument evaluation. The type is restored
      // with valueOf from the stored name, so a name with no matching constant throws
      // IllegalArgumentException. The options list is read with this package's class loader so its
      // QuestionOption entries can be re-created.
      return new ParcelableQuestionViewModel(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          Question.Type.valueOf(in.readString()),
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(QuestionViewModel.class.getClassLoader()),
          in.readInt() == 1);
    }

    @Override
    public ParcelableQuestionViewModel[] newArray(int size) {
      return new ParcelableQuestionViewModel[size];
    }
  };

}
