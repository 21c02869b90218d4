/*
 * Registers the bill payment deep links with DeepLinkDispatch. The cleartop and complaint URIs
 * resolve through named methods on BpDeeplinkProvider, while reviewbill and the bare billpayment
 * URI open an activity class directly. All four entries are fixed when the registry is built.
 */
package com.ralnotec.billpayment.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.ralnotec.billpayment.activity.BillPaymentCartReviewActivity;
import com.ralnotec.billpayment.activity.BillPaymentLandingActivity;
import com.ralnotec.billpayment.controller.ComplaintsPagerController;

import java.util.Arrays;
import java.util.Collections;

/**
 * Deep link entries of the bill payment module.
 */
public final class BillPaymentDeepLinkModuleRegistry extends BaseRegistry
{

	public BillPaymentDeepLinkModuleRegistry()
	{
		// The entry list is wrapped as unmodifiable, so nothing can be added after construction;
		// METHOD entries name their target by string, so renaming the provider methods breaks
		// these links.
		super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("gonuclei://gonuclei/billpayment/cleartop", DeepLinkEntry.Type.METHOD,
																			   BpDeeplinkProvider.class, "intentForBPLandingWithClearTop"),
				new DeepLinkEntry("gonuclei://gonuclei/billpayment/complaint", DeepLinkEntry.Type.METHOD,
						BpDeeplinkProvider.class, "intentForComplaints"),
				new DeepLinkEntry("gonuclei://gonuclei/billpayment/reviewbill", DeepLinkEntry.Type.CLASS,
						BillPaymentCartReviewActivity.class, null),
				new DeepLinkEntry("gonuclei://gonuclei/billpayment", DeepLinkEntry.Type.CLASS, BillPaymentLandingActivity.class, null))),
				  Utils.readMatchIndexFromStrings(new String[]{""}), new String[]{});
	}
}
