/*
 * Fetches complaint targets and reasons from the server, caches them in memory, and submits
 * complaints. getComplaintLabels must run before getComplaintReasons, because it fills the target
 * list and the per-target reason map that the latter reads. Both collections are guarded by this
 * instance's monitor. Each ComplainType is turned into a path tag by tagFor before any call to
 * ComplaintApi.
 */
package belvario.carpool.ride.share.complaint;

import android.content.Context;

import belvario.carpool.ride.share.model.LabeledText;
import belvario.carpool.ride.share.complaint.api.ComplaintApi;
import belvario.carpool.ride.share.complaint.api.response.ComplaintTarget;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.domain.ComplainType;
import belvario.carpool.ride.share.domain.IdLabel;
import belvario.carpool.ride.share.domain.Reason;
import belvario.carpool.ride.share.repository.ComplainRepository;
import belvario.carpool.ride.share.util.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Completable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Repository for complaints.
 */
public class ComplaintRepository implements ComplainRepository {

  private final ComplaintApi api;
  /**
   * Targets from the most recent getComplaintLabels call, in server order; replaced on each fetch.
   */
  private final List<IdLabel> targets = new ArrayList<>();
  /**
   * Reasons for each target. storeTargets adds entries here but never removes any.
   */
  private final Map<IdLabel, List<Reason>> reasonsByTarget = new HashMap<>();

  public ComplaintRepository(Context context) {
    ServiceLocator serviceLocator = ServiceLocator.from(context);
    ApiServiceProvider apiProvider = serviceLocator.get(ApiServiceProvider.class);
    this.api = new ComplaintApi(apiProvider);
  }

  /**
   * Maps a complaint type to the path segment used by both endpoints; any other type yields an
   * empty tag.
   */
  private String tagFor(final ComplainType complainType) {
    switch (complainType) {
      case PROFILE:
        return "profile";
      case TRIP:
        return "trip";
      case COMMENT:
        return "trip_comment";
      default:
        return "";
    }
  }

  private synchronized void storeTargets(List<ComplaintTarget> targets) {
    this.targets.clear();
    for (ComplaintTarget complaintTarget : targets) {
      // IdLabel is built from the server's text and tag in that argument order, and Reason below
      // from tag then text, so the two factories take their fields in opposite orders.
      IdLabel target = IdLabel.of(complaintTarget.getText(), complaintTarget.getTag());
      this.targets.add(target);
      List<LabeledText> reasons = complaintTarget.getReasons();
      List<Reason> processedReasons = new ArrayList<>();
      for (LabeledText labeledText : reasons) {
        processedReasons.add(Reason.create(labeledText.getTag(), labeledText.getText()));
      }
      reasonsByTarget.put(target, processedReasons);
    }
  }

  @Override
  public Completable sendComplaint(final ComplainType complainType,
                             final long objectId, final IdLabel target,
                             final Reason reason, final String message) {
    // The target's id() becomes the second path segment of the POST, and only the reason's id() is
    // sent in the body.
    return api.sendComplaint(tagFor(complainType), target, objectId, reason.id(), message);
  }

  @Override
  public Observable<List<IdLabel>> getComplaintLabels(final ComplainType complainType) {
    // Deferring means the type-to-tag mapping and the network request happen anew on each
    // subscription, not when this method is called.
    return Observable.defer(new Func0<Observable<List<IdLabel>>>() {
      @Override
      public Observable<List<IdLabel>> call() {
        return api.fetchReasons(tagFor(complainType))
            .flatMap(new Func1<List<ComplaintTarget>, Observable<List<IdLabel>>>() {

              @Override
              public Observable<List<IdLabel>> call(List<ComplaintTarget> complaintTargets) {
                // Storing and copying under one lock means the emitted list cannot be changed by a
                // concurrent fetch; callers get their own snapshot.
                synchronized (ComplaintRepository.this) {
                  storeTargets(complaintTargets);
                  return Observable.<List<IdLabel>>just(new ArrayList<IdLabel>(targets));
                }
              }
            });
      }
    });
  }

  @Override
  public Observable<List<Reason>> getComplaintReasons(IdLabel target) {
    // Emits null when the target was never stored by an earlier getComplaintLabels call.
    synchronized (this) {
      return Observable.just(reasonsByTarget.get(target));
    }
  }
}
