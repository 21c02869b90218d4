/*
 * Implements BillPaymentGraph by calling the static methods of the module factories directly, with
 * the outer Graph as the only source of the gRPC control room. Instances come from Builder, where
 * graph() is required and the module falls back to a default BillPaymentModule. Nothing is cached,
 * so each getter call goes back to the module.
 */
package com.ralnotec.billpayment.di;

import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;
import com.ralnotec.billpayment.interactor.BillPaymentLandingInteractor;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.internal.Preconditions;

public final class DaggerBillPaymentGraph implements BillPaymentGraph {
  private final Graph graph;

  private final BillPaymentModule billPaymentModule;

  private DaggerBillPaymentGraph(BillPaymentModule billPaymentModuleParam, Graph graphParam) {
    this.billPaymentModule = billPaymentModuleParam;
    this.graph = graphParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null control room from the outer graph fails here with a NullPointerException before the
   * module is reached.
   */
  @Override
  public IBillPaymentStubProvider getBillPaymentServiceStub() {
    return BillPaymentModule_ProvideBillPaymentServiceStubProviderFactory.provideBillPaymentServiceStubProvider(
        billPaymentModule, Preconditions.checkNotNull(graph.getGrpcControlRoom(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the stub provider first through getBillPaymentServiceStub, so each call also fetches
   * the control room from the outer graph again.
   */
  @Override
  public IBillPaymentApi getBillPaymentsApi() {
    return BillPaymentModule_ProvideBillPaymentServiceFactory.provideBillPaymentService(
        billPaymentModule, getBillPaymentServiceStub());
  }

  @Override
  public BillPaymentLandingInteractor getBillPaymentLandingInteractor() {
    return BillPaymentModule_ProvideLandingInteractorFactory.provideLandingInteractor(billPaymentModule);
  }

  public static final class Builder {
    private BillPaymentModule billPaymentModule;

    private Graph graph;

    private Builder() {
    }

    public Builder billPaymentModule(BillPaymentModule billPaymentModuleParam) {
      this.billPaymentModule = Preconditions.checkNotNull(billPaymentModuleParam);
      return this;
    }

    public Builder graph(Graph graphParam) {
      this.graph = Preconditions.checkNotNull(graphParam);
      return this;
    }

    public BillPaymentGraph build() {
      if (billPaymentModule == null) {
        this.billPaymentModule = new BillPaymentModule();
      }
      // Throws IllegalStateException when graph() was never called.
      Preconditions.checkBuilderRequirement(graph, Graph.class);
      return new DaggerBillPaymentGraph(billPaymentModule, graph);
    }
  }
}
