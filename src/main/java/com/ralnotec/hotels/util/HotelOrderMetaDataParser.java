package com.ralnotec.hotels.util;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a hotel order's metadata: its rows are key and value attributes ("Hotel", "Stay",
 * "Room", "Cancellation policy", charges and refund) of the order and of its payment.
 */
public final class HotelOrderMetaDataParser {

    private static final String KEY = "key";
    private static final String VALUE = "value";

    private HotelOrderMetaDataParser() {
    }

    public static GetOrderMetaDataGeneralInfo getBookingInfo(OrderMetadataResponse metadata) {
        GetOrderMetaDataGeneralInfo info = new GetOrderMetaDataGeneralInfo();
        info.bookingId = metadata.getOrderId();
        info.hotelName = value(metadata, "Hotel");
        info.stayPeriod = value(metadata, "Stay");
        info.roomInfo = value(metadata, "Room");
        info.partnerImageUrl = value(metadata, "Partner image");
        return info;
    }

    /** The order's amount and the payment rows. */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataPricingInfo(OrderMetadataResponse metadata) {
        List<GetOrderMetaDataPricingInfo> rows = new ArrayList<>();
        rows.add(new GetOrderMetaDataPricingInfo("Amount",
                CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(metadata.getAmount())));
        for (ItemAttribute attribute : metadata.getPaymentData().getPaymentAttributesList()) {
            rows.add(new GetOrderMetaDataPricingInfo(attribute.getAttributeOrDefault(KEY, ""),
                    attribute.getAttributeOrDefault(VALUE, "")));
        }
        return rows;
    }

    public static GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo(OrderMetadataResponse metadata) {
        return new GetOrderMetaDataPolicyInfo();
    }

    public static String getCancellationPolicyNote(OrderMetadataResponse metadata) {
        return value(metadata, "Cancellation policy");
    }

    /** The charges and refund rows of a cancelled order, with its state. */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataRefundInfo(OrderMetadataResponse metadata,
                                                                               OrderStateResponse state) {
        List<GetOrderMetaDataPricingInfo> rows = new ArrayList<>();
        if (state != null && !state.getOrderState().isEmpty()) {
            rows.add(new GetOrderMetaDataPricingInfo("Status", state.getOrderState()));
        }
        for (String key : new String[]{"Cancellation charges", "Refund"}) {
            String value = value(metadata, key);
            if (!value.isEmpty()) {
                rows.add(new GetOrderMetaDataPricingInfo(key, value));
            }
        }
        return rows;
    }

    private static String value(OrderMetadataResponse metadata, String key) {
        for (ItemAttribute attribute : metadata.getCategoryData().getCategoryAttributesList()) {
            if (key.equals(attribute.getAttributeOrDefault(KEY, null))) {
                return attribute.getAttributeOrDefault(VALUE, "");
            }
        }
        return "";
    }
}
