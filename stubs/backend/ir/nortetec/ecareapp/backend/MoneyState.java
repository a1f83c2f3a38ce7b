/*
 * Stands in for the carrier's API server for runs and tests: the money part's state (wallet
 * transactions, saved cards, card payments waiting for the bank, emergency credit, installments,
 * bill delivery). Fields are public so tests set them directly; a line's credit, wallet and
 * running bill are Line.balance, Line.walletBalance and Line.hotBill.
 */
package ir.nortetec.ecareapp.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MoneyState {

    /**
     * The bank (card payments, the bank gateway) is a billing stand-in: a payment stays unpaid
     * unless a test sets this.
     */
    public boolean bankPays = false;

    /**
     * The key (Base64) that signs the token of the bank gateway's return address, made at random
     * for each server; the host hands it to the app (AppConfig.ipgSigningKey).
     */
    public final String ipgSigningKey = randomKey();
    private static String randomKey() {
        byte[] key = new byte[32];
        new java.security.SecureRandom().nextBytes(key);
        return java.util.Base64.getEncoder().encodeToString(key);
    }

    /** The bank gateway's payments, by id. */
    public final Map<String, IpgPayment> ipgPayments = new HashMap<>();

    /** Config: the checkout's in-app card payment (MPG) and bank gateway (IPG) switches. */
    public boolean mpgEnabled = true;
    public boolean ipgEnabled = true;
    /** Config: cash-out of the wallet, and its least amount. */
    public boolean refundEnabled = true;
    public int refundMinAmount = 10000;
    /** Config topUpTypes: the charge kinds (type, title) and their amounts, rials. */
    public final Map<String, List<Integer>> chargeAmounts = new java.util.LinkedHashMap<>();
    /** Config limits of a desired (typed) charge amount, rials. */
    public int chargeMinAmount = 10000, chargeMaxAmount = 2000000, chargeStepAmount = 10000, chargeMultipleAmount = 1000;

    public MoneyState() {
        chargeAmounts.put("NORMAL", new ArrayList<>(java.util.Arrays.asList(10000, 20000, 50000, 100000, 200000)));
        chargeAmounts.put("LADIES", new ArrayList<>(java.util.Arrays.asList(50000, 100000)));
        chargeAmounts.put("YOUTH", new ArrayList<>(java.util.Arrays.asList(50000, 100000)));
        costCodes.put("wageCodes", new ArrayList<>(java.util.Arrays.asList(costCode("101", "SIM card replacement", "300000"), costCode("102", "Number change", "500000"))));
        costCodes.put("specialWageCodes", new ArrayList<>(java.util.Arrays.asList(costCode("201", "Gold number", "9000000"))));
        costCodes.put("packageWageCodes", new ArrayList<>(java.util.Arrays.asList(costCode("301", "Monthly internet package", "150000"))));
    }

    /**
     * Config costCodes, the bill's codes and costs page: its three lists (wageCodes,
     * specialWageCodes, packageWageCodes) of {code, title, price, description}.
     */
    public final Map<String, List<Map<String, String>>> costCodes = new java.util.LinkedHashMap<>();

    private static Map<String, String> costCode(String code, String title, String price) {
        Map<String, String> c = new java.util.LinkedHashMap<>();
        c.put("code", code);
        c.put("title", title);
        c.put("price", price);
        c.put("description", title + ", code " + code);
        return c;
    }

    /** Emergency credit (umbrella) given on one request, rials. */
    public long emergencyCharge = 20000;
    /** Numbers that took emergency credit and have not repaid it; one at a time. */
    public final Set<String> emergencyDebtors = new LinkedHashSet<>();
    /** Numbers an emergency call was asked for. */
    public final List<String> emergencyCalls = new ArrayList<>();

    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    /** Card payments submitted and not yet confirmed, by id. */
    public final Map<String, CardPayment> cardPayments = new HashMap<>();
    /** The one-time password last sent for a card payment, by msisdn (tests read it here). */
    public final Map<String, String> cardOtps = new HashMap<>();

    /** Postpaid lines whose bills come by SMS. */
    public final Set<String> billSms = new LinkedHashSet<>();
    /** The installments a line's bill was split into, by msisdn. */
    public final Map<String, List<Installment>> installments = new HashMap<>();
    /** Requests of the bill page's services sheet (HOTLINE, BENEFITS, MAJLES, PRE_ACTIVATION), as "msisdn:TYPE". */
    public final List<String> billServiceRequests = new ArrayList<>();
    /** Refund requests, as "msisdn:kind:iban". */
    public final List<String> refunds = new ArrayList<>();
    /** The credit limit of each postpaid line, rials. */
    public final Map<String, Long> creditLimits = new HashMap<>();

    /** Bills issued to postpaid lines, oldest first; the running bill is Line.hotBill. */
    public final List<IssuedBill> issuedBills = new ArrayList<>();
    /** Advance bills of credit-limit raises waiting to be paid, by bill id. */
    public final Map<String, IssuedBill> advances = new HashMap<>();

    /** Issues a bill of amount rials for the period (yyyyMM) to a line. */
    public IssuedBill issue(String msisdn, String period, long amount) {
        IssuedBill bill = new IssuedBill();
        bill.msisdn = msisdn;
        bill.period = period;
        bill.amount = amount;
        bill.billId = String.valueOf(2000000 + issuedBills.size() * 7919 + period.hashCode() % 1000);
        bill.paymentId = String.valueOf(amount / 1000) + period.substring(4);
        issuedBills.add(bill);
        return bill;
    }

    /** A card the line stored at an earlier payment: pan and expiry (YYMM) encrypted as the app sends them, with the line's card key (Base64). */
    public Card storeCard(String msisdn, String key, String pan, String expiry) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(key), "AES"),
                new javax.crypto.spec.IvParameterSpec(new byte[16]));
        Card card = new Card();
        card.id = java.util.UUID.randomUUID().toString();
        card.msisdn = msisdn;
        card.pan = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(pan.getBytes()));
        card.expiry = java.util.Base64.getEncoder().encodeToString(cipher.doFinal(expiry.getBytes()));
        card.stored = true;
        cards.add(card);
        return card;
    }

    public static class IssuedBill {
        public String msisdn;
        /** yyyyMM */
        public String period;
        public String billId;
        public String paymentId;
        public long amount;
        public boolean paid;
    }

    /** One movement of a line's wallet. */
    public static class Transaction {
        public String id;
        public String msisdn;
        public String title;
        /** "yyyy-MM-dd'T'HH:mm:ss" */
        public String ts;
        public long amount;
        public String status = "COMPLETED";
        /** e.g. "card-payment", "wallet-payment", "cash-out" */
        public String classX;
        public String referenceId;
        public String balanceType = "MAIN";
        /** WITHDRAW or DEPOSIT */
        public String type;
    }

    /** A bank card as the app sent it (pan and expiry encrypted). */
    public static class Card {
        public String id;
        public String msisdn;
        public String pan;
        public String expiry;
        public boolean stored;
    }

    public static class CardPayment {
        public String id;
        public String msisdn;
        public String cardId;
        public long amount;
        public String purchaseType;
    }

    /** A payment at the bank gateway: the amount goes into the wallet once the bank pays. */
    public static class IpgPayment {
        public String id;
        public String msisdn;
        public long amount;
        /** Where the bank sends the browser back: the app's link with the signed token of the purchase. */
        public String returnAddress;
        public boolean paid;
    }

    public static class Installment {
        public String no;
        public long amount;
        public String payDate;
        public boolean paid;
    }
}
