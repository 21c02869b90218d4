/*
 * Replacement of the user service's traveller profiles (com.gonuclei.userservices
 * TravellerProfileService): the user's saved travellers, kept in memory. The verticals'
 * replacements read them through profiles().
 */
package stubs;

import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.gonuclei.userservices.proto.messages.TravellerProfileResponse;
import com.gonuclei.userservices.proto.services.TravellerProfileServiceGrpc;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TravellerProfileServiceImpl extends TravellerProfileServiceGrpc.TravellerProfileServiceImplBase {
  private static final Map<Integer, TravellerProfile> PROFILES = new LinkedHashMap<>();
  private static int lastId;

  /** The saved travellers, in the order they were added. */
  public static synchronized List<TravellerProfile> profiles() {
    return new ArrayList<>(PROFILES.values());
  }

  private static TravellerProfileResponse failed(String message) {
    return TravellerProfileResponse.newBuilder().setStatus(ResponseStatus.newBuilder()
        .setResponseCode(ResponseCode.FAILED).setResponseMessage(message)).build();
  }

  private static TravellerProfileResponse ok(TravellerProfile profile) {
    return TravellerProfileResponse.newBuilder().setStatus(ResponseStatus.newBuilder()
        .setResponseCode(ResponseCode.SUCCESS)).setTravellerProfile(profile).build();
  }

  @Override
  public void addOrUpdateTravellerProfile(TravellerProfile request, StreamObserver<TravellerProfileResponse> observer) {
    TravellerProfileResponse response;
    synchronized (TravellerProfileServiceImpl.class) {
      if (request.getFirstName().trim().isEmpty() || request.getLastName().trim().isEmpty()) {
        response = failed("First and last name are needed");
      } else if (request.getId() != 0 && !PROFILES.containsKey(request.getId())) {
        response = failed("Unknown traveller");
      } else {
        TravellerProfile profile = request.getId() != 0 ? request : request.toBuilder().setId(++lastId).build();
        PROFILES.put(profile.getId(), profile);
        response = ok(profile);
      }
    }
    observer.onNext(response);
    observer.onCompleted();
  }

  @Override
  public void deleteTravellerProfile(TravellerProfile request, StreamObserver<TravellerProfileResponse> observer) {
    TravellerProfile removed;
    synchronized (TravellerProfileServiceImpl.class) {
      removed = PROFILES.remove(request.getId());
    }
    observer.onNext(removed == null ? failed("Unknown traveller") : ok(removed));
    observer.onCompleted();
  }
}
