/*
 * Stands in for the carrier's API server for runs and tests: the money part over SubscriberState
 * and MoneyState. Purchases paid from the wallet (a charge for any number of the operator, a
 * package, the running bill), in-app card payments and the bank gateway (a billing stand-in that
 * answers unpaid unless MoneyState.bankPays is set), saved cards, wallet transactions and
 * cash-out, emergency credit, credit transfer, the credit limit, installments, bill SMS and the
 * bill page's service requests. Paths are those of the app's data.api OperatorService.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.MoneyState.Card;
import ir.nortetec.ecareapp.backend.MoneyState.CardPayment;
import ir.nortetec.ecareapp.backend.MoneyState.Installment;
import ir.nortetec.ecareapp.backend.MoneyState.Transaction;
import ir.nortetec.ecareapp.backend.PackagesState.CatalogPackage;
import ir.nortetec.ecareapp.backend.SubscriberState.HistoryEntry;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

final class MoneyEndpoints {

    private MoneyEndpoints() {
    }

    // ---- paying from the wallet ----

    /** POST /payment/{type}/wallet: BUY_CHARGE_BY_WALLET, BUY_PACKAGE_BY_WALLET or BILL_BY_WALLET, from the wallet. */
    static Reply payByWallet(Request request) {
        Line payer = HomeEndpoints.line(request);
        if (payer == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        switch (request.pathParam("type")) {
            case "BUY_CHARGE_BY_WALLET":
                return charge(request.state(), payer, string(body, "msisdn"), body.has("amount") ? body.get("amount").getAsLong() : 0, string(body, "rechargeType"), true);
            case "BUY_PACKAGE_BY_WALLET":
                return buyPackage(request.state(), payer, string(body, "msisdn"), string(body, "packageId"), true);
            case "BILL_BY_WALLET":
                return payBill(request.state(), payer, string(body, "billId"), true);
            default:
                return Reply.error(400, "unknown purchase type");
        }
    }

    /**
     * POST /payment/{type}/deep-link?uri: the purchase that the bank gateway's return address carries
     * (the claims of its token, signed with MoneyState.ipgSigningKey: type, msisdn, amount,
     * package_id, bill_id), paid from the wallet once the bank has paid that payment into it.
     */
    static Reply payWithDeepLink(Request request) throws Exception {
        Line payer = HomeEndpoints.line(request);
        if (payer == null) return Reply.error(401, "invalid token");
        String uri = request.queryParam("uri");
        if (uri == null) return Reply.error(400, "no token");
        JsonObject claims;
        try {
            claims = BackendServer.GSON.toJsonTree(Jwts.parserBuilder().setSigningKey(Keys.hmacShaKeyFor(Base64.getDecoder().decode(request.state().money.ipgSigningKey)))
                    .build().parseClaimsJws(uri.substring(uri.lastIndexOf('/') + 1)).getBody()).getAsJsonObject();
        } catch (io.jsonwebtoken.JwtException e) {
            return Reply.error(400, "invalid token");
        }
        // the same purchase asked for twice within a minute carries the same token: a paid payment counts
        MoneyState.IpgPayment payment = null;
        for (MoneyState.IpgPayment p : request.state().money.ipgPayments.values()) {
            if (p.returnAddress.equals(uri) && p.msisdn.equals(payer.msisdn) && (payment == null || p.paid)) payment = p;
        }
        if (payment == null) return Reply.error(404, "no such payment");
        if (!payment.paid) return Reply.error(402, "the bank has not paid");
        request.state().money.ipgPayments.remove(payment.id);
        long amount = Long.parseLong(string(claims, "amount"));
        switch (request.pathParam("type")) {
            case "BUY_CHARGE_BY_WALLET":
                return charge(request.state(), payer, string(claims, "msisdn"), amount, string(claims, "charge_type"), true);
            case "BUY_PACKAGE_BY_WALLET":
                return buyPackage(request.state(), payer, string(claims, "msisdn"), string(claims, "package_id"), true);
            case "BILL_BY_WALLET":
                return payBill(request.state(), payer, string(claims, "bill_id"), true);
            default:
                return Reply.error(400, "unknown purchase type");
        }
    }

    private static Reply charge(SubscriberState s, Line payer, String msisdn, long amount, String rechargeType, boolean fromWallet) {
        Line target = PackagesEndpoints.lineOf(s, msisdn);
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        if (!"PREPAID".equals(target.simType)) return Reply.error(400, "not a prepaid line");
        if (amount <= 0 || amount % 1000 != 0) return Reply.error(400, "invalid amount");
        if (fromWallet && payer.walletBalance < amount) return Reply.error(402, "insufficient wallet balance");
        if (fromWallet) {
            payer.walletBalance -= amount;
            transaction(s, payer, "Charge " + target.msisdn, amount, "wallet-payment", "WITHDRAW");
        }
        // an emergency credit is repaid from the next charge
        long repaid = s.money.emergencyDebtors.remove(target.msisdn) ? Math.min(amount, s.money.emergencyCharge) : 0;
        target.balance += amount - repaid;
        s.chargeHistory.add(new HistoryEntry(target.msisdn, amount, now(), rechargeType == null ? "NORMAL" : rechargeType));
        return Reply.ok(null);
    }

    private static Reply buyPackage(SubscriberState s, Line payer, String msisdn, String packageId, boolean fromWallet) {
        CatalogPackage p = s.packagesPart.byId(packageId);
        if (p == null) return Reply.error(404, "no such package");
        Line target = msisdn == null || msisdn.isEmpty() ? payer : PackagesEndpoints.lineOf(s, msisdn);
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        if (fromWallet && payer.walletBalance < p.amount) return Reply.error(402, "insufficient wallet balance");
        // activated as a credit purchase is, and the wallet pays only for a package that was activated
        Reply activated = PackagesEndpoints.activate(s, p, target, false);
        if (fromWallet && activated.status == 200) {
            payer.walletBalance -= p.amount;
            transaction(s, payer, p.title, p.amount, "wallet-payment", "WITHDRAW");
        }
        return activated;
    }

    private static Reply payBill(SubscriberState s, Line payer, String billId, boolean fromWallet) {
        MoneyState.IssuedBill advance = s.money.advances.get(billId);
        if (advance != null && advance.msisdn.equals(payer.msisdn)) return payIssued(s, payer, advance, fromWallet, true);
        for (MoneyState.IssuedBill b : s.money.issuedBills) {
            if (b.billId.equals(billId) && b.msisdn.equals(payer.msisdn)) return payIssued(s, payer, b, fromWallet, false);
        }
        if (!payer.billId.equals(billId)) return Reply.error(404, "no such bill");
        if (payer.hotBill <= 0) return Reply.error(400, "the bill is paid");
        if (fromWallet && payer.walletBalance < payer.hotBill) return Reply.error(402, "insufficient wallet balance");
        if (fromWallet) {
            payer.walletBalance -= payer.hotBill;
            transaction(s, payer, "Bill " + billId, payer.hotBill, "wallet-payment", "WITHDRAW");
        }
        s.billPayments.add(new HistoryEntry(payer.msisdn, payer.hotBill, now(), "Bill " + billId));
        payer.hotBill = 0;
        // an installment plan ends with the bill it split
        s.money.installments.remove(payer.msisdn);
        return Reply.ok(null);
    }

    /** An issued bill, or the advance of a credit-limit raise (which then raises the limit). */
    private static Reply payIssued(SubscriberState s, Line payer, MoneyState.IssuedBill bill, boolean fromWallet, boolean advance) {
        if (bill.paid) return Reply.error(400, "the bill is paid");
        if (fromWallet && payer.walletBalance < bill.amount) return Reply.error(402, "insufficient wallet balance");
        if (fromWallet) {
            payer.walletBalance -= bill.amount;
            transaction(s, payer, "Bill " + bill.billId, bill.amount, "wallet-payment", "WITHDRAW");
        }
        bill.paid = true;
        if (advance) {
            s.money.advances.remove(bill.billId);
            s.money.creditLimits.merge(payer.msisdn, bill.amount, Long::sum);
        } else {
            s.billPayments.add(new HistoryEntry(payer.msisdn, bill.amount, now(), "Bill " + bill.period));
        }
        return Reply.ok(null);
    }

    // ---- bills ----

    /**
     * GET /bills?type&filter: HOTBILL is the running bill (Line.hotBill); BILL gives the issued bill
     * of the period in filter (yyyyMM) or, for LATEST, the last one (520 when none was issued).
     * data[0] is the payable amount, data[1] the debt, data[2] the due date; details are the items.
     */
    static Reply bill(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if ("PREPAID".equals(line.simType)) return Reply.error(400, "not a postpaid line");
        String type = request.queryParam("type");
        Calendar due = Calendar.getInstance();
        if ("HOTBILL".equals(type)) {
            due.add(Calendar.DAY_OF_MONTH, 10);
            return Reply.ok(billJson(line.billId, String.valueOf(line.hotBill / 1000), line.hotBill > 0 ? "N" : "S", line.hotBill, due));
        }
        if (!"BILL".equals(type)) return Reply.error(400, "unknown bill type");
        String filter = request.queryParam("filter");
        MoneyState.IssuedBill found = null;
        for (MoneyState.IssuedBill b : request.state().money.issuedBills) {
            if (!b.msisdn.equals(line.msisdn)) continue;
            if ("LATEST".equals(filter) || b.period.equals(filter)) found = b;
        }
        if (found == null) return Reply.error(520, "no bill issued");
        due.set(Integer.parseInt(found.period.substring(0, 4)), Integer.parseInt(found.period.substring(4)) - 1, 20);
        return Reply.ok(billJson(found.billId, found.paymentId, found.paid ? "C" : "O", found.paid ? 0 : found.amount, due));
    }

    private static JsonObject billJson(String billId, String paymentId, String status, long payable, Calendar due) {
        String dueDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(due.getTime());
        JsonArray data = new JsonArray();
        data.add(item("Payable", String.valueOf(payable), "price"));
        data.add(item("Debt", String.valueOf(payable), "price"));
        data.add(item("Due date", dueDate, "date"));
        JsonArray details = new JsonArray();
        // the items of the bill: 80 percent usage, 10 percent subscription, 10 percent tax
        details.add(item("Usage", String.valueOf(payable * 8 / 10), "price"));
        details.add(item("Subscription", String.valueOf(payable / 10), "price"));
        details.add(item("Tax", String.valueOf(payable - payable * 8 / 10 - payable / 10), "price"));
        JsonArray billInfo = new JsonArray();
        billInfo.add(item("Bill id", billId, null));
        billInfo.add(item("Payment id", paymentId, null));
        billInfo.add(item("Due date", dueDate, "date"));
        JsonObject o = new JsonObject();
        o.addProperty("billId", billId);
        o.addProperty("paymentId", paymentId);
        o.addProperty("status", status);
        o.add("data", data);
        o.add("details", details);
        o.add("billInfo", billInfo);
        return o;
    }

    private static JsonObject item(String title, String value, String dataType) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        if (dataType != null) o.addProperty("dataType", dataType);
        return o;
    }

    /** POST /bills/credit-limit?amount: a raise of the credit limit, paid in advance as a bill. */
    static Reply increaseCredit(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (!"POSTPAID".equals(line.simType)) return Reply.error(400, "not a postpaid line");
        String amountText = request.queryParam("amount");
        long amount = amountText == null ? 0 : Long.parseLong(amountText);
        if (amount <= 0 || amount % 1000 != 0) return Reply.error(400, "invalid amount");
        MoneyState.IssuedBill advance = new MoneyState.IssuedBill();
        advance.msisdn = line.msisdn;
        advance.period = "ADVANCE";
        advance.amount = amount;
        advance.billId = "9" + (1000000 + request.state().money.advances.size());
        advance.paymentId = String.valueOf(amount / 1000);
        request.state().money.advances.put(advance.billId, advance);
        Calendar due = Calendar.getInstance();
        return Reply.ok(billJson(advance.billId, advance.paymentId, "N", amount, due));
    }

    /** GET /bills/installments: the line's installments; installmentCount "0" while its bill is not split. */
    static Reply installments(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        List<Installment> list = request.state().money.installments.get(line.msisdn);
        JsonArray details = new JsonArray();
        if (list != null) {
            for (Installment i : list) {
                JsonObject o = new JsonObject();
                o.addProperty("no", i.no);
                o.addProperty("amount", i.amount);
                o.addProperty("payDate", i.payDate);
                o.addProperty("paid", i.paid);
                details.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("installmentCount", String.valueOf(details.size()));
        data.add("details", details);
        return Reply.ok(data);
    }

    /** POST /bills/installments: splits the running bill into three monthly installments. */
    static Reply registerInstallments(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (line.hotBill <= 0) return Reply.error(400, "no bill to split");
        if (request.state().money.installments.containsKey(line.msisdn)) return Reply.error(409, "already split");
        List<Installment> list = new ArrayList<>();
        Calendar date = Calendar.getInstance();
        for (int n = 1; n <= 3; n++) {
            Installment i = new Installment();
            i.no = String.valueOf(n);
            i.amount = n < 3 ? line.hotBill / 3 : line.hotBill - 2 * (line.hotBill / 3);
            date.add(Calendar.MONTH, 1);
            i.payDate = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date.getTime());
            list.add(i);
        }
        request.state().money.installments.put(line.msisdn, list);
        return Reply.ok(null);
    }

    /** POST /bills/delivery/sms/activate and deactivate: bills by SMS on or off. */
    static Reply billSmsOn(Request request) {
        return billSms(request, true);
    }

    static Reply billSmsOff(Request request) {
        return billSms(request, false);
    }

    private static Reply billSms(Request request, boolean on) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (!"POSTPAID".equals(line.simType)) return Reply.error(400, "not a postpaid line");
        if (on) request.state().money.billSms.add(line.msisdn);
        else request.state().money.billSms.remove(line.msisdn);
        return Reply.ok(null);
    }

    /** POST /bills/services/{name}: a request of the bill page's services sheet (hotline, benefits, majles, pre-activation). */
    static Reply billService(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (!"POSTPAID".equals(line.simType)) return Reply.error(400, "not a postpaid line");
        String entry = line.msisdn + ":" + request.pathParam("name").toUpperCase().replace('-', '_');
        if (request.state().money.billServiceRequests.contains(entry)) return Reply.error(409, "already requested");
        request.state().money.billServiceRequests.add(entry);
        return Reply.ok(null);
    }

    /** POST /refund/{kind}: a refund of the line's credit or deposit to the bank account (iban of 24 characters). */
    static Reply refund(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        String iban = string(body, "iban");
        if (iban == null || iban.length() != 24) return Reply.error(400, "invalid iban");
        request.state().money.refunds.add(line.msisdn + ":" + request.pathParam("kind") + ":" + iban);
        return Reply.ok(null);
    }

    // ---- the bank: card payments and the gateway ----

    /** POST /payment/{type}/card {id, amount, cvv2, pin}: a card payment into the wallet, waiting for its confirmation. */
    static Reply submitCardPayment(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        Card card = card(request.state(), line, string(body, "id"));
        if (card == null) return Reply.error(404, "no such card");
        CardPayment payment = new CardPayment();
        payment.id = UUID.randomUUID().toString();
        payment.msisdn = line.msisdn;
        payment.cardId = card.id;
        payment.amount = Long.parseLong(string(body, "amount").replaceAll("[^0-9]", ""));
        payment.purchaseType = request.pathParam("type");
        request.state().money.cardPayments.put(payment.id, payment);
        JsonObject data = new JsonObject();
        data.addProperty("id", payment.id);
        return Reply.json(200, data);
    }

    /** POST /payment/card/{id}/confirm: the bank's answer; once it pays, the amount is in the wallet. */
    static Reply confirmCardPayment(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        MoneyState money = request.state().money;
        CardPayment payment = money.cardPayments.get(request.pathParam("id"));
        if (payment == null || !payment.msisdn.equals(line.msisdn)) return Reply.error(404, "no such payment");
        if (!money.bankPays) return Reply.error(402, "the bank has not paid");
        money.cardPayments.remove(payment.id);
        line.walletBalance += payment.amount;
        Transaction t = transaction(request.state(), line, "Wallet top-up", payment.amount, "card-payment", "DEPOSIT");
        t.referenceId = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        return Reply.ok(null);
    }

    /** POST /payment/ipg {amount, orderId, callbackUrl}: a payment at the gateway, and the address of its page. */
    static Reply requestIpg(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        if (!body.has("amount") || body.get("amount").getAsLong() < 20000) return Reply.error(400, "the least amount is 20000");
        String callbackUrl = string(body, "callbackUrl");
        if (callbackUrl == null || !callbackUrl.startsWith("prefix:")) return Reply.error(400, "no return address");
        MoneyState.IpgPayment payment = new MoneyState.IpgPayment();
        payment.id = UUID.randomUUID().toString();
        payment.msisdn = line.msisdn;
        payment.amount = body.get("amount").getAsLong();
        // the gateway sends the browser back to the address after its "prefix:" marker
        payment.returnAddress = callbackUrl.substring("prefix:".length());
        request.state().money.ipgPayments.put(payment.id, payment);
        JsonObject data = new JsonObject();
        data.addProperty("url", request.server.baseUrl() + "ipg/" + payment.id);
        return Reply.ok(data);
    }

    /**
     * GET /ipg/{id}: the gateway's page in the browser. The payment goes into the wallet if the bank
     * pays (MoneyState.bankPays); either way the browser is sent back to the app's return address.
     */
    static Reply ipgPage(Request request) {
        MoneyState money = request.state().money;
        MoneyState.IpgPayment payment = money.ipgPayments.get(request.pathParam("id"));
        if (payment == null) return Reply.error(404, "no such payment");
        if (money.bankPays && !payment.paid) {
            payment.paid = true;
            Line line = PackagesEndpoints.lineOf(request.state(), payment.msisdn);
            line.walletBalance += payment.amount;
            transaction(request.state(), line, "Wallet top-up", payment.amount, "ipg-payment", "DEPOSIT");
        }
        return Reply.redirect(payment.returnAddress);
    }

    /** GET /cards: the stored cards, as the app stored them. */
    static Reply cards(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray cards = new JsonArray();
        for (Card c : request.state().money.cards) {
            if (!c.msisdn.equals(line.msisdn) || !c.stored) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("pan", c.pan);
            o.addProperty("expiry", c.expiry);
            o.addProperty("alias", "");
            cards.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("cards", cards);
        JsonObject root = new JsonObject();
        root.add("result", result);
        return Reply.json(200, root);
    }

    /** POST /cards {pan, expiry, alias, store}: adds a card; unstored ones serve one payment only. */
    static Reply addCard(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        if (string(body, "pan") == null || string(body, "pan").isEmpty()) return Reply.error(400, "no card number");
        Card card = new Card();
        card.id = UUID.randomUUID().toString();
        card.msisdn = line.msisdn;
        card.pan = string(body, "pan");
        card.expiry = string(body, "expiry");
        card.stored = body.has("store") && body.get("store").getAsBoolean();
        request.state().money.cards.add(card);
        JsonObject data = new JsonObject();
        data.addProperty("id", card.id);
        return Reply.ok(data);
    }

    /** GET /cards/{id}/key: a fresh random key for a payment with the card. */
    static Reply randomKey(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (card(request.state(), line, request.pathParam("id")) == null) return Reply.error(404, "no such card");
        JsonObject data = new JsonObject();
        data.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        return Reply.ok(data);
    }

    /** POST /cards/otp {id or pan, amount}: sends the card's one-time password (MoneyState.cardOtps). */
    static Reply cardOtp(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        if (string(body, "id") == null && string(body, "pan") == null) return Reply.error(400, "no card");
        request.state().money.cardOtps.put(line.msisdn, String.format("%06d", new java.util.Random().nextInt(1000000)));
        return Reply.ok(null);
    }

    // ---- the wallet ----

    /** GET /wallet/transactions?from&to: the line's wallet transactions between the two times, newest first. */
    static Reply transactions(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String from = request.queryParam("from");
        String to = request.queryParam("to");
        JsonArray data = new JsonArray();
        List<Transaction> all = request.state().money.transactions;
        for (int i = all.size() - 1; i >= 0; i--) {
            Transaction t = all.get(i);
            if (!t.msisdn.equals(line.msisdn)) continue;
            if (from != null && t.ts.compareTo(from) < 0 || to != null && t.ts.compareTo(to) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("title", t.title);
            o.addProperty("ts", t.ts);
            o.addProperty("amount", t.amount);
            o.addProperty("status", t.status);
            o.addProperty("class", t.classX);
            o.addProperty("referenceId", t.referenceId);
            o.addProperty("balanceType", t.balanceType);
            o.addProperty("type", t.type);
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** POST /wallet/cash-out?amount: pays that much of the wallet out to the user's bank account. */
    static Reply cashOut(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String amountText = request.queryParam("amount");
        long amount = amountText == null || amountText.isEmpty() ? 0 : Long.parseLong(amountText);
        if (amount <= 0) return Reply.error(400, "invalid amount");
        if (amount > line.walletBalance) return Reply.error(402, "insufficient wallet balance");
        line.walletBalance -= amount;
        transaction(request.state(), line, "Cash out", amount, "cash-out", "WITHDRAW");
        return Reply.ok(null);
    }

    // ---- credit ----

    /** POST /emergency/charge {msisdn}: emergency credit for a prepaid number, one at a time, repaid from its next charge. */
    static Reply emergencyCharge(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Line target = PackagesEndpoints.lineOf(request.state(), string(request.json(), "msisdn"));
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        if (!"PREPAID".equals(target.simType)) return Reply.error(400, "not a prepaid line");
        MoneyState money = request.state().money;
        if (!money.emergencyDebtors.add(target.msisdn)) return Reply.error(409, "emergency credit not repaid yet");
        target.balance += money.emergencyCharge;
        return Reply.ok(null);
    }

    /** POST /emergency/call {msisdn}: an emergency call for a number of the operator. */
    static Reply emergencyCall(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Line target = PackagesEndpoints.lineOf(request.state(), string(request.json(), "msisdn"));
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        request.state().money.emergencyCalls.add(target.msisdn);
        return Reply.ok(null);
    }

    /** POST /credit/transfer {amount, to}: moves that much of the line's credit to another prepaid number. */
    static Reply transferCredit(Request request) {
        Line line = HomeEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        Line target = PackagesEndpoints.lineOf(request.state(), string(body, "to"));
        if (target == null) return Reply.error(404, "not a subscriber of the operator");
        if (target == line || !"PREPAID".equals(target.simType)) return Reply.error(400, "not another prepaid line");
        long amount = body.has("amount") ? body.get("amount").getAsLong() : 0;
        if (amount <= 0) return Reply.error(400, "invalid amount");
        if (line.balance < amount) return Reply.error(402, "insufficient credit");
        line.balance -= amount;
        target.balance += amount;
        return Reply.ok(null);
    }

    // ---- config ----

    /** Config TopupTypes: each charge kind with its amounts and the limits of a typed amount. */
    static JsonArray topUpTypes(MoneyState money) {
        JsonArray types = new JsonArray();
        for (java.util.Map.Entry<String, List<Integer>> e : money.chargeAmounts.entrySet()) {
            JsonObject type = new JsonObject();
            type.addProperty("type", e.getKey());
            type.addProperty("title", e.getKey().charAt(0) + e.getKey().substring(1).toLowerCase() + " charge");
            type.addProperty("icon", "");
            type.addProperty("minAmount", money.chargeMinAmount);
            type.addProperty("maxAmount", money.chargeMaxAmount);
            type.addProperty("stepAmount", money.chargeStepAmount);
            type.addProperty("multipleAmount", money.chargeMultipleAmount);
            type.addProperty("maxAmountError", "At most " + money.chargeMaxAmount + " rials");
            type.addProperty("multipleAmountError", "A multiple of " + money.chargeMultipleAmount + " rials");
            type.add("amounts", BackendServer.GSON.toJsonTree(e.getValue()));
            types.add(type);
        }
        return types;
    }

    // ---- helpers ----

    static Transaction transaction(SubscriberState s, Line line, String title, long amount, String classX, String type) {
        Transaction t = new Transaction();
        t.id = String.valueOf(s.money.transactions.size() + 1000);
        t.msisdn = line.msisdn;
        t.title = title;
        t.ts = now();
        t.amount = amount;
        t.classX = classX;
        t.type = type;
        s.money.transactions.add(t);
        return t;
    }

    static Card card(SubscriberState s, Line line, String id) {
        for (Card c : s.money.cards) if (c.id.equals(id) && c.msisdn.equals(line.msisdn)) return c;
        return null;
    }

    static String now() {
        return PackagesEndpoints.time(Calendar.getInstance());
    }

    static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
