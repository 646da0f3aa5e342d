/*
 * Flattens events into one list of ProfileInfo entries, one entry per review held on a profile.
 * collectReviews walks the events in order. A driver-review event adds the reviews of its own
 * profile. A passenger-review event goes through reviewsFromEvent, which gathers the reviews of
 * each passenger request's profile. reviewsFromProfile builds the entries and copies the same
 * profile fields onto each one.
 */
package belvario.carpool.ride.share.review.mapping;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.domain.ReviewedRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventReviewCollector
{
  private List<ProfileInfo> reviewsFromEvent(Event event)
  {
    List<ProfileInfo> result = new ArrayList<>();
    Iterator<ReviewedRequest> iterator = event.getPassengers().iterator();
    while (iterator.hasNext()) {
      result.addAll(reviewsFromProfile(iterator.next().getRequest().getProfile()));
    }
    return result;
  }
  
  public List<ProfileInfo> collectReviews(List<Event> events)
  {
    List<ProfileInfo> result = new ArrayList<>();
    Iterator<Event> iterator = events.iterator();
    while (iterator.hasNext())
    {
      Event event = iterator.next();
      // Events of any other type add nothing. A driver-review event that has no profile is skipped
      // too.
      if (event.getType() == Event.Type.NEED_REVIEW_ABOUT_DRIVER)
      {
        Profile profile = event.getProfile();
        if (profile == null) {
          continue;
        }
        result.addAll(reviewsFromProfile(profile));
      }
      else if (event.getType() == Event.Type.NEED_REVIEW_ABOUT_PASSENGERS)
      {
        result.addAll(reviewsFromEvent(event));
      }
    }
    return result;
  }
  
  public List<ProfileInfo> reviewsFromProfile(Profile profile)
  {
    List<ProfileInfo> result = new ArrayList<>();
    Iterator<ReviewInfo> iterator = profile.getReviews().iterator();
    while (iterator.hasNext()) {
      // A profile with two reviews yields two entries that share every profile field and differ
      // only in their review info.
      result.add(ProfileInfo.newBuilder().setReviewInfo(iterator.next()).setCreatedAt(profile.getUserId()).setContact(profile.getStrings()).setGender(profile.getGender()).setName(profile.name()).setAge(profile.getAge()).build());
    }
    return result;
  }
}
