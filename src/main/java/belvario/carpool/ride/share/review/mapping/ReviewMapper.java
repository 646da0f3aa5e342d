/*
 * Converts review payloads into Review objects tagged with the review type fixed at construction.
 * mapOne builds a Profile of the reviewer from the payload's name, surname, optional avatar, age
 * and user id. It then parses the date string and passes everything to Review.create. mapList
 * applies mapOne to each payload in order.
 */
package belvario.carpool.ride.share.review.mapping;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.avatar.model.AvatarImage;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.review.payload.ReviewPayload;
import belvario.carpool.ride.share.util.IsoDateParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReviewMapper
  implements Mapper<Review, ReviewPayload>
{
  private final IsoDateParser dateParser;
  /**
   * Every review produced by this mapper carries this type, whatever the payload contains.
   */
  private final Review.Type reviewType;
  
  public ReviewMapper(Review.Type reviewType)
  {
    this.reviewType = reviewType;
    this.dateParser = new IsoDateParser();
  }
  
  @Override
  public Review mapOne(ReviewPayload payload)
  {
    Profile.Builder builder = Profile.defaultBuilder();
    builder.setName(payload.getName());
    builder.setSurname(payload.getSurname());
    // The avatar is optional in the payload
    if (payload.getAvatar() != null)
    {
      AvatarImage avatar = payload.getAvatar();
      // Stores the original URL and the 150-size URL together as one pair.
      builder.setAvatar(LocalizedText.of(avatar.getOriginalUrl(), avatar.getResized150Url()));
    }
    builder.setAge(payload.getAge());
    builder.setUserId(payload.getUserId());
    Profile profile = builder.buildWithCopies();
    return Review.create(payload.getId(), profile, this.dateParser.parseIsoDateTimeCompat(payload.getDate()), payload.getText(), payload.getMark(), payload.getTripId(), this.reviewType);
  }
  
  @Override
  public List<Review> mapList(List<ReviewPayload> payloads)
  {
    List<Review> reviews = new ArrayList<>();
    // A null or empty input list gives an empty, non-null result list.
    if ((payloads != null) && (!payloads.isEmpty()))
    {
      Iterator<ReviewPayload> iterator = payloads.iterator();
      while (iterator.hasNext()) {
        reviews.add(mapOne(iterator.next()));
      }
    }
    return reviews;
  }
}
