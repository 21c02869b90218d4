package com.ralnotec.hotels.util;

import com.bizdirect.commonservice.proto.messages.ItemAttribute;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a hotel order's metadata rows. A row of the booking has a "key" and a "value" (Hotel,
 * Stay, Room, Partner Image); a row of money has a "type" (price, charge or refund), a "title" and
 * an "amount"; the policy row has the type policy, a "title" and a "note".
 */
public final class HotelOrderMetaDataParser {

    private HotelOrderMetaDataParser() {
    }

    public static GetOrderMetaDataGeneralInfo getBookingInfo(OrderMetadataResponse response) {
        GetOrderMetaDataGeneralInfo info = new GetOrderMetaDataGeneralInfo();
        info.bookingId = response.getOrderId();
        info.hotelName = value(response, "Hotel");
        info.stayPeriod = value(response, "Stay");
        info.roomInfo = value(response, "Room");
        info.partnerImageUrl = value(response, "Partner Image");
        return info;
    }

    /** The price lines and, once known, the cancellation charges. */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataPricingInfo(OrderMetadataResponse response) {
        List<GetOrderMetaDataPricingInfo> lines = lines(response, "price");
        lines.addAll(lines(response, "charge"));
        return lines;
    }

    public static GetOrderMetaDataPolicyInfo getOrderMetaDataPolicyInfo(OrderMetadataResponse response) {
        GetOrderMetaDataPolicyInfo info = new GetOrderMetaDataPolicyInfo();
        for (Map<String, String> row : rows(response, "policy")) {
            info.title = row.get("title");
            info.note = row.get("note");
        }
        return info;
    }

    public static String getCancellationPolicyNote(OrderMetadataResponse response) {
        return getOrderMetaDataPolicyInfo(response).getNote();
    }

    /** The refund lines, then the order's state (how far the refund has gone). */
    public static List<GetOrderMetaDataPricingInfo> getOrderMetaDataRefundInfo(OrderMetadataResponse response,
                                                                           OrderStateResponse state) {
        List<GetOrderMetaDataPricingInfo> lines = lines(response, "refund");
        if (!lines.isEmpty() && state != null && !state.getOrderState().isEmpty()) {
            lines.add(new GetOrderMetaDataPricingInfo("Status", state.getOrderState()));
        }
        return lines;
    }

    private static String value(OrderMetadataResponse response, String key) {
        for (ItemAttribute row : response.getCategoryData().getCategoryAttributesList()) {
            if (key.equals(row.getAttributeMap().get("key"))) {
                return row.getAttributeMap().get("value");
            }
        }
        return "";
    }

    private static List<Map<String, String>> rows(OrderMetadataResponse response, String type) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (ItemAttribute row : response.getCategoryData().getCategoryAttributesList()) {
            if (type.equals(row.getAttributeMap().get("type"))) {
                rows.add(row.getAttributeMap());
            }
        }
        return rows;
    }

    private static List<GetOrderMetaDataPricingInfo> lines(OrderMetadataResponse response, String type) {
        List<GetOrderMetaDataPricingInfo> lines = new ArrayList<>();
        for (Map<String, String> row : rows(response, type)) {
            lines.add(new GetOrderMetaDataPricingInfo(row.get("title"), row.get("amount")));
        }
        return lines;
    }
}
