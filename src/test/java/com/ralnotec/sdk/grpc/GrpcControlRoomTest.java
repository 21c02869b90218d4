/*
 * A Robolectric test starts the stub servers, reads the gRPC host they wrote into settings, and
 * checks that GrpcControlRoom hands out one channel whose authority is that host. It then sends a
 * unary call for a method that no service registers, using byte-array marshallers. It expects
 * UNIMPLEMENTED, a status that only a server that received the call returns.
 */
package com.ralnotec.sdk.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.NucleiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.ClientCalls;
import stubs.Servers;

/** The app's one gRPC channel goes to the server the settings name. */
@RunWith(RobolectricTestRunner.class)
public class GrpcControlRoomTest {

  /**
   * The pass-through marshaller lets the probe send and receive raw bytes with no message types.
   * parse cannot throw a checked exception, so an IOException is wrapped.
   */
  private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
    @Override
    public InputStream stream(byte[] value) {
      return new ByteArrayInputStream(value);
    }

    @Override
    public byte[] parse(InputStream stream) {
      try {
        return stream.readAllBytes();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  };

  @Test
  public void channelReachesTheConfiguredServer() {
    Application app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    String configured = app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE)
        .getString(Servers.GRPC_SERVER_HOST, null);

    ManagedChannel channel = NucleiApplication.getInstance().getComponent().getGrpcControlRoom().getChannel();
    assertEquals(configured, channel.authority());
    // A second lookup must return the same channel instance, not a new one.
    assertSame(channel, NucleiApplication.getInstance().getComponent().getGrpcControlRoom().getChannel());

    // A method no service offers: the server that answers proves the call got there.
    MethodDescriptor<byte[], byte[]> probe = MethodDescriptor.<byte[], byte[]>newBuilder()
        .setType(MethodDescriptor.MethodType.UNARY)
        .setFullMethodName("probe.Nothing/Call")
        .setRequestMarshaller(BYTES)
        .setResponseMarshaller(BYTES)
        .build();
    try {
      // A connection failure would give a different status, such as UNAVAILABLE, and fail the code
      // check below. A normal return hits fail(), whose AssertionError is not caught here.
      ClientCalls.blockingUnaryCall(channel, probe, CallOptions.DEFAULT, new byte[0]);
      fail("no service answers probe.Nothing");
    } catch (StatusRuntimeException e) {
      assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
    }
  }
}
