/*
 * Registers the stub server's handlers for energy packages, payment orders, the account's records,
 * vouchers, activity phone bindings, pay batches and tuition, all reading and changing JSON held
 * in the shared Store. An order is written unpaid into "payOrders". A check credits its energy
 * through EnergyActions.add only while its state is "paid", then marks it "credited", so repeated
 * checks credit it once. Nothing in this code reaches a payment service, so an order stays
 * "unpaid" until something else writes "paid". The balance and records come from EnergyActions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.time.LocalDateTime;

/**
 * Account and payment: energy packages and their orders (paid by Alipay or WeChat Pay, which can't
 * be had here: an order stays unpaid unless a test marks it paid), the account's records,
 * vouchers and their activities' phone bindings, pay batches, tuition by year. The balance is
 * EnergyActions'.
 */
final class AccountActions {
    static void register(StubServer srv) {
        Store s = srv.store;

        srv.on("user_account/getEnergyBaseInfo", r -> Reply.ok(s.obj("energyPackages")));

        srv.on("user_account/createEnergyPayOrder", r -> createOrder(s, r, "alipay"));
        srv.on("user_account/getWeixinPay", r -> createOrder(s, r, "weixin"));
        srv.on("user_account/checkAlipay", r -> checkOrder(s, r));
        srv.on("user_account/checkWeixinPay", r -> checkOrder(s, r));

        // The balance and what was added to it by payment or voucher.
        srv.on("user_account", r -> {
            String uid = EnergyActions.userId(r);
            if (uid.isEmpty()) {
                return Reply.fail("1003", "用户不存在");
            }
            JsonArray records = new JsonArray();
            for (JsonElement e : EnergyActions.reversed(EnergyActions.account(s, uid).getAsJsonArray("records"))) {
                JsonObject rec = e.getAsJsonObject();
                String type = Store.text(rec, "type");
                if (type.equals("recharge") || type.equals("voucher")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("energyRechargeTime", Store.text(rec, "time"));
                    o.addProperty("energyRechargeType", type);
                    o.addProperty("energyRechargeName", Store.text(rec, "title"));
                    o.addProperty("energyRechargeNum", rec.get("num").getAsInt());
                    records.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("residualEnergy", EnergyActions.balance(s, uid));
            o.add("rechargeRecords", records);
            return Reply.ok(o);
        });

        srv.on("user_account/getUserTotalEnergyUseRecords", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : EnergyActions.reversed(EnergyActions.account(s, EnergyActions.userId(r)).getAsJsonArray("records"))) {
                JsonObject rec = e.getAsJsonObject();
                if (rec.get("num").getAsInt() < 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("useEnergyTime", Store.text(rec, "time"));
                    o.addProperty("useEnergyNum", -rec.get("num").getAsInt());
                    out.add(o);
                }
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无消费记录") : Reply.ok(out);
        });

        // flag: 0 unused, 2 used, 1 expired (a voucher's state); activityType is shown: the activity's name.
        srv.on("mobile_integral_change/getMyCardVoucher", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : EnergyActions.vouchers(s, EnergyActions.userId(r))) {
                if (Store.text(v, "state").equals(r.param("flag"))
                        && (!r.has("activity_type") || Store.text(v, "activityType").equals(r.param("activity_type")))) {
                    JsonObject o = v.deepCopy();
                    o.addProperty("activityType", Store.text(s.find("energyActivities", "activityType", Store.text(v, "activityType")), "activityName"));
                    out.add(o);
                }
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无代金券") : Reply.ok(out);
        });

        // Adds the voucher's energy (its stored amount) and marks it used; data: the new balance.
        srv.on("mobile_integral_change/useMyCardVoucher", r -> {
            String uid = EnergyActions.userId(r);
            JsonObject voucher = null;
            for (JsonObject v : EnergyActions.vouchers(s, uid)) {
                if (Store.text(v, "orderId").equals(r.param("order_id"))) {
                    voucher = v;
                }
            }
            if (voucher == null) {
                return Reply.fail("1003", "代金券不存在");
            }
            String state = Store.text(voucher, "state");
            if (!state.equals("0")) {
                return Reply.fail("1003", state.equals("1") ? "代金券已过期" : "代金券已使用");
            }
            voucher.addProperty("state", "2");
            int energy = voucher.get("exchangeEnergy").getAsInt();
            EnergyActions.add(s, uid, energy, "voucher", "代金券兑换", Store.text(voucher, "orderId"));
            return Reply.ok(EnergyActions.balance(s, uid), "兑换成功");
        });

        // The energy activities and the phone each is verified with (activityStatus "1").
        srv.on("mobile_integral_change/acitveBindList", r -> {
            JsonObject binds = s.obj("activityBinds").getAsJsonObject(EnergyActions.userId(r));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("energyActivities")) {
                JsonObject act = e.getAsJsonObject();
                String phone = Store.text(binds, Store.text(act, "activityType"));
                JsonObject o = new JsonObject();
                o.addProperty("activityName", Store.text(act, "activityName"));
                o.addProperty("activityStatus", phone.isEmpty() ? "0" : "1");
                o.addProperty("phoneNumber", phone);
                out.add(o);
            }
            return out.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无活动") : Reply.ok(out);
        });

        srv.on("user/getNewPayBatchList", r -> {
            JsonArray batches = s.obj("payBatches").getAsJsonArray(EnergyActions.userId(r));
            if (batches == null || batches.size() == 0) {
                return Reply.fail(Reply.NO_DATA, "暂无缴费批次");
            }
            for (JsonElement e : batches) {
                JsonObject b = e.getAsJsonObject();
                for (JsonObject o : s.where("payOrders", "item", Store.text(b, "batchId"))) {
                    if (Store.text(o, "kind").equals("batch") && !Store.text(o, "state").equals("unpaid")) {
                        b.addProperty("paymentStatus", "1");
                        b.addProperty("paymentValue", Store.text(b, "standardValue"));
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("listPayBatchVo", batches);
            return Reply.ok(o);
        });

        srv.on("user/createAlipayOrderForPayBatch", r -> {
            if (!r.has("batch_id")) {
                // Without a batch the order is a course's fee (LearnTermFragment's pay dialog).
                return LearnActions.courseFeeOrder(s, r);
            }
            String uid = EnergyActions.userId(r);
            JsonArray batches = s.obj("payBatches").getAsJsonArray(uid);
            JsonObject batch = null;
            for (JsonElement e : batches == null ? new JsonArray() : batches) {
                if (Store.text(e.getAsJsonObject(), "batchId").equals(r.param("batch_id"))) {
                    batch = e.getAsJsonObject();
                }
            }
            if (batch == null) {
                return Reply.fail("1003", "缴费批次不存在");
            }
            if (Store.text(batch, "paymentStatus").equals("1")) {
                return Reply.fail("1003", "该批次已缴费");
            }
            double owed = Double.parseDouble(Store.text(batch, "standardValue")) - Double.parseDouble(Store.text(batch, "paymentValue"));
            return Reply.ok(order(s, uid, "alipay", "batch", Store.text(batch, "batchId"), owed, Store.text(batch, "payItemName"), 0));
        });

        // Tuition by year (newApp_payment_affirm.action).
        srv.on("payment_affirm", r -> {
            JsonArray years = s.obj("tuition").getAsJsonArray(EnergyActions.userId(r));
            return years == null || years.size() == 0 ? Reply.fail(Reply.NO_DATA, "暂无缴费信息") : Reply.ok(years);
        });
    }

    private static Reply createOrder(Store s, Req r, String payCode) {
        String uid = EnergyActions.userId(r);
        JsonObject item = null;
        for (JsonElement e : s.obj("energyPackages").getAsJsonArray("listPfebi")) {
            if (Store.text(e.getAsJsonObject(), "standardItemCode").equals(r.param("standard_item_code"))) {
                item = e.getAsJsonObject();
            }
        }
        if (uid.isEmpty() || item == null) {
            return Reply.fail("1003", "充值套餐不存在");
        }
        int energy = item.get("energyNum").getAsInt() + item.get("giveEnergyNum").getAsInt();
        JsonObject order = order(s, uid, payCode, "energy", Store.text(item, "standardItemCode"),
                item.get("pay").getAsDouble(), Store.text(item, "standardItemName"), energy);
        if (payCode.equals("alipay")) {
            return Reply.ok(order);
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("prepay_id", "wx" + Store.text(order, "out_trade_no"));
        // The prepay_id and sign are made up here from the order number and a Java string hash,
        // whereas WeChat Pay issues a prepay_id from its own order service and signs with the
        // merchant's key.
        wx.addProperty("sign", Integer.toHexString((Store.text(order, "out_trade_no") + uid).hashCode()).toUpperCase());
        wx.addProperty("out_trade_no", Store.text(order, "out_trade_no"));
        return Reply.ok(wx);
    }

    /**
     * A new unpaid order ("payOrders"), answered in the app's RechargePayBean shape: pay.payInfo is
     * the order string URL-encoded, then encrypted with the app's AES scheme.
     */
    static JsonObject order(Store s, String uid, String payCode, String kind, String item, double amount, String subject, int energy) {
        String outTradeNo = "SX" + s.nextId("payOrder");
        JsonObject o = new JsonObject();
        o.addProperty("out_trade_no", outTradeNo);
        o.addProperty("userId", uid);
        o.addProperty("payCode", payCode);
        o.addProperty("kind", kind);
        o.addProperty("item", item);
        o.addProperty("amount", amount);
        o.addProperty("energy", energy);
        o.addProperty("state", "unpaid");
        o.addProperty("time", LocalDateTime.now().format(EnergyActions.TIME));
        s.list("payOrders").add(o);
        // The order string has no sign or sign_type, which an Alipay app-pay order string carries,
        // so it can't start a real Alipay payment.
        String info = "app_id=sxkt&method=alipay.trade.app.pay&out_trade_no=" + outTradeNo
                + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + subject;
        JsonObject pay = new JsonObject();
        try {
            pay.addProperty("payInfo", Crypto.encrypt(URLEncoder.encode(info, "UTF-8")));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        JsonObject reply = new JsonObject();
        reply.add("pay", pay);
        reply.addProperty("out_trade_no", outTradeNo);
        return reply;
    }

    /** The order's state: an order paid (only a test can mark it so) adds its energy once. */
    private static Reply checkOrder(Store s, Req r) {
        String uid = EnergyActions.userId(r);
        JsonObject order = s.find("payOrders", "out_trade_no", r.param("out_trade_no"));
        if (order == null || !Store.text(order, "userId").equals(uid)) {
            return Reply.fail("1003", "订单不存在");
        }
        String state = Store.text(order, "state");
        if (state.equals("unpaid")) {
            return Reply.fail("1003", "订单未支付");
        }
        int energy = order.get("energy").getAsInt();
        if (state.equals("paid")) {
            order.addProperty("state", "credited");
            EnergyActions.add(s, uid, energy, "recharge", Store.text(order, "payCode").equals("alipay") ? "支付宝充值" : "微信充值", Store.text(order, "out_trade_no"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("remark", "充值成功，获得" + energy + "点能量");
        o.addProperty("residualEnergy", EnergyActions.balance(s, uid));
        return Reply.ok(o, "充值成功");
    }
}
