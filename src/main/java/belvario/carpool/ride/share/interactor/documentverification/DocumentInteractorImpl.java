/*
 * Holds one profile document for an editing session and exposes it through RxJava 1 types. Edits
 * rebuild the held document through its builder and replace the mutable field, while the document
 * given to the constructor is kept separately. getStatistics counts problems on that initial
 * document, whereas getDocument emits whichever document is current at subscription.
 * compareWithProfile joins a completeness check with the profile loaded from the repository and
 * derives the match and Cyrillic flags from the candidate passed in.
 */
package belvario.carpool.ride.share.interactor.documentverification;

import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileDocument;
import belvario.carpool.ride.share.interactor.profile.ProfileLoader;
import belvario.carpool.ride.share.ui.profile.verification.validation.DocumentValidator;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import rx.Completable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

public class DocumentInteractorImpl implements DocumentInteractor {

  /**
   * With a whole-string match, every character must be a Cyrillic letter (including ё and Ё), a
   * space or a hyphen; an empty string fails because of the plus.
   */
  private static final Pattern cyrillicPattern = Pattern.compile("[а-яА-ЯёЁ -]+");

  /**
   * Replaced on each edit; it starts as the same instance as originalDocument.
   */
  private ProfileDocument document;
  private final ProfileDocument originalDocument;
  private final ProfileLoader profileRepository;
  private final DocumentValidator documentValidator;

  public DocumentInteractorImpl(ProfileDocument document,
                                DocumentValidator documentValidator,
                                ProfileLoader profileRepository) {
    this.document = document;
    this.originalDocument = document;
    this.documentValidator = documentValidator;
    this.profileRepository = profileRepository;
  }

  private Single<ProfileDocument> getOriginalDocument() {
    return Single.just(this.originalDocument);
  }

  private boolean isCyrillic(String text) {
    return cyrillicPattern.matcher(text).matches();
  }

  /**
   * Both sides are lower-cased with the default locale. A null first argument becomes an empty
   * string, but a null second argument stays null, so a null second argument always yields false,
   * even when the first is null too.
   */
  private boolean equalsIgnoreCase(String a, String b) {
    a = a != null ? a.toLowerCase() : "";
    b = b != null ? b.toLowerCase() : null;
    return a.equals(b);
  }

  /**
   * Compares calendar year, month and day in the default time zone and ignores the time of day.
   * For example, 09:00 and 23:00 on the same local date match, while instants on either side of
   * local midnight do not.
   */
  private boolean isSameDay (long timeA, long timeB) {
    final Calendar calendarA = Calendar.getInstance();
    final Calendar calendarB = Calendar.getInstance();

    calendarA.setTimeInMillis(timeA);
    calendarB.setTimeInMillis(timeB);

    return  calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR) &&
            calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH) &&
            calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH);
  }

  @Override
  public Single<ProfileDocument> getDocument() {
    // The field is read when a subscriber arrives, not when getDocument is called, so edits whose
    // Completables ran before that are reflected.
    return Single.create(new Single.OnSubscribe<ProfileDocument>() {
      @Override
      public void call(SingleSubscriber<? super ProfileDocument> subscriber) {
        subscriber.onSuccess(DocumentInteractorImpl.this.document);
      }
    });
  }

  @Override
  public Single<FieldsStatistic> getStatistics() {
    // Uses the original document, so edits made through the setters do not change these counts.
    return this.getOriginalDocument().map(new Func1<ProfileDocument, FieldsStatistic>() {
      @Override
      public FieldsStatistic call(ProfileDocument document) {
        final int highlightsCount = documentValidator.countHighlights(document);
        final int missingCount = documentValidator.countMissing(document);
        return FieldsStatistic.create(highlightsCount, missingCount);
      }
    });
  }

  @Override
  public Single<DocumentValidationResult> compareWithProfile(final ProfileDocument candidate) {
    // zip emits only after both the completeness check and the profile load succeed; an error from
    // either one fails the result.
    return Single.zip(verifyDocument(candidate), profileRepository.getProfile(), new Func2<Boolean, Profile, DocumentValidationResult>() {
      @Override
      public DocumentValidationResult call(Boolean isFilled, Profile profile) {

        return DocumentValidationResult.create(
                isFilled,
            equalsIgnoreCase(candidate.name(), profile.name()),
            equalsIgnoreCase(candidate.getSurname(), profile.getName()),
            isSameDay(candidate.getBirthday(), profile.getId()),
            isCyrillic(candidate.name()),
            isCyrillic(candidate.getSurname())
        );
      }
    });
  }

  /**
   * Deferred through fromCallable, so the validator runs on subscription and a thrown exception
   * becomes an error signal.
   */
  public Single<Boolean> verifyDocument(final ProfileDocument document) {
    return Single.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        return documentValidator.isComplete(document);
      }
    });
  }

  @Override
  public Completable setBirthDate(final long date) {
    // Lazy: the held document changes only when the returned Completable is subscribed, so calling
    // a setter without subscribing has no effect. Every setter below follows the same pattern of
    // toBuilder, set one field, then build.
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setBirthday(date).build();
      }
    });
  }

  @Override
  public Completable setIssueDate(final long date) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setIssueDate(date).build();
      }
    });
  }

  @Override
  public Completable setLastName(final String value) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setSurname(value).build();
      }
    });
  }

  @Override
  public Completable setMiddleName(final String value) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setSeries(value).build();
      }
    });
  }

  @Override
  public Completable setPlaceOfBirth(final String value) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setNumber(value).build();
      }
    });
  }

  @Override
  public Completable setIssuer(final String value) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setPatronymic(value).build();
      }
    });
  }

  @Override
  public Completable setSeries(final String value) {
    return Completable.fromAction(new Action0() {
      @Override
      public void call() {
        document = document.toBuilder().setName(value).build();
      }
    });
  }
}
