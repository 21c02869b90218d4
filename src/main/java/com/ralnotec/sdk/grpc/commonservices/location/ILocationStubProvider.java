package com.ralnotec.sdk.grpc.commonservices.location;

import com.bizdirect.commonservice.proto.services.CommonServiceGrpc;

/** Hands out the common service's stub for places (auto-complete and place details). */
public interface ILocationStubProvider {
    CommonServiceGrpc.CommonServiceBlockingStub getBlockingStub();
}
