/*
 * Stands in for the carrier's API server for runs and tests: the services tab's pages beside the
 * switches, black list and ring-back tones of ServicesEndpoints (content services, SIM status,
 * tracking, speed test, Bomino, SIM save, student package, prepaid to postpaid, cinema, shop)
 * over SubscriberState.servicePages and the lines. Paths are those of the app's OperatorService.
 */
package ir.nortetec.ecareapp.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ir.nortetec.ecareapp.backend.BackendServer.Reply;
import ir.nortetec.ecareapp.backend.BackendServer.Request;
import ir.nortetec.ecareapp.backend.SubscriberState.Line;
import ir.nortetec.ecareapp.backend.ServicePagesState.Vas;

import java.util.Set;

final class ServicePagesEndpoints {

    private ServicePagesEndpoints() {
    }

    static ServicePagesState state(Request request) {
        return request.state().servicePages;
    }

    // ---- Content (VAS) services ----

    static JsonObject vasJson(Vas vas) {
        JsonObject item = new JsonObject();
        item.addProperty("serviceId", vas.id);
        item.addProperty("serviceName", vas.name);
        item.addProperty("price", vas.price);
        item.addProperty("shortcode", vas.shortCode);
        item.addProperty("imageUrl", vas.imageUrl);
        item.addProperty("description", vas.description);
        item.addProperty("categoryName", vas.category);
        item.addProperty("categoryType", vas.categoryType);
        return item;
    }

    /** GET /vas/catalogue: every content service with its category. */
    static Reply vasCatalogue(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (Vas vas : state(request).vasCatalogue) data.add(vasJson(vas));
        return Reply.ok(data);
    }

    /** GET /vas/search?category: the content services of that category. */
    static Reply vasSearch(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        String category = request.queryParam("category");
        JsonArray data = new JsonArray();
        for (Vas vas : state(request).vasCatalogue) if (vas.category.equalsIgnoreCase(String.valueOf(category))) data.add(vasJson(vas));
        return Reply.ok(data);
    }

    /** GET /vas/active: the line's content services that are on. */
    static Reply vasActive(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (int id : state(request).activeVas(line.msisdn)) {
            Vas vas = state(request).vas(id);
            JsonObject item = new JsonObject();
            item.addProperty("serviceId", vas.id);
            item.addProperty("title", vas.name);
            item.addProperty("shortCode", vas.shortCode);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** POST /vas/{serviceId}/activate: takes the first day's price from the credit and turns it on. */
    static Reply vasActivate(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        Vas vas = state(request).vas(Integer.parseInt(request.pathParam("serviceId")));
        if (vas == null) return Reply.error(404, "no such service");
        Set<Integer> active = state(request).activeVas(line.msisdn);
        if (active.contains(vas.id)) return Reply.error(409, "already active");
        if (line.balance < vas.price) return Reply.error(402, "not enough credit");
        line.balance -= vas.price;
        active.add(vas.id);
        return Reply.ok(null);
    }

    /** POST /vas/{serviceId}/deactivate */
    static Reply vasDeactivate(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        if (!state(request).activeVas(line.msisdn).remove(Integer.parseInt(request.pathParam("serviceId")))) {
            return Reply.error(404, "service is not active");
        }
        return Reply.ok(null);
    }

    // ---- SIM status and ownership dispossession ----

    /** GET /sim/status: each own number's SIM card status. */
    static Reply simStatuses(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray data = new JsonArray();
        for (Line own : request.state().lines) {
            JsonObject item = new JsonObject();
            item.addProperty("aclId", own.id);
            item.addProperty("msisdn", own.msisdn);
            item.addProperty("status", state(request).simStatus(own.msisdn));
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /lines/{msisdn}/pin-puk: an own number's SIM card PIN and PUK, with its sim type. */
    static Reply pinPuk(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        Line own = request.state().line(request.pathParam("msisdn"));
        if (own == null) return Reply.error(403, "not an own number");
        String[] codes = state(request).simCodes(own.msisdn);
        JsonObject data = new JsonObject();
        data.addProperty("pin", codes[0]);
        data.addProperty("puk", codes[1]);
        data.addProperty("msisdn", own.msisdn);
        data.addProperty("simType", own.simType);
        return Reply.ok(data);
    }

    /**
     * POST /sim/status?msisdn&status: ACTIVE connects a blocked SIM card; LOST or TWB blocks an
     * active one both ways. Only own numbers, and only a change of status.
     */
    static Reply changeSimStatus(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        if (request.state().line(msisdn) == null) return Reply.error(403, "not an own number");
        String current = state(request).simStatus(msisdn);
        String wanted = request.queryParam("status");
        if ("ACTIVE".equals(wanted)) {
            if (current.equals("ACTIVE")) return Reply.error(409, "already connected");
            state(request).simStatus.put(msisdn, "ACTIVE");
        } else if ("LOST".equals(wanted) || "TWB".equals(wanted)) {
            if (!current.equals("ACTIVE")) return Reply.error(409, "already blocked");
            state(request).simStatus.put(msisdn, "TWB");
        } else {
            return Reply.error(400, "unknown status");
        }
        return Reply.ok(null);
    }

    /**
     * POST /sim/dispossession?msisdn {nationalCode, ssn, fatherName, reason, bank, bankBranchCode,
     * iban}: an own number, a ten-digit national code, a reason, and one open form a number.
     */
    static Reply dispossession(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        if (request.state().line(msisdn) == null) return Reply.error(403, "not an own number");
        ServicePagesState.Dispossession form = request.json(ServicePagesState.Dispossession.class);
        if (form.nationalCode == null || !form.nationalCode.matches("\\d{10}")) return Reply.error(400, "national code must be ten digits");
        if (form.reason == null || !(form.reason.equals("DISINFORMED") || form.reason.equals("UNREQUIRED"))) return Reply.error(400, "reason is required");
        if (state(request).dispossessions.containsKey(msisdn)) return Reply.error(409, "a form is already open for this number");
        form.msisdn = msisdn;
        state(request).dispossessions.put(msisdn, form);
        return Reply.ok(null);
    }

    // ---- Phone (IMEI) tracking ----

    /** A 15-digit IMEI whose Luhn digit checks. */
    static boolean validImei(String imei) {
        if (imei == null || !imei.matches("\\d{15}")) return false;
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int digit = imei.charAt(14 - i) - '0';
            if (i % 2 == 1) digit *= 2;
            sum += digit / 10 + digit % 10;
        }
        return sum % 10 == 0;
    }

    /** GET /tracking: the line's tracking requests, newest first. */
    static Reply trackingList(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray history = new JsonArray();
        java.util.List<ServicePagesState.Tracking> all = state(request).trackings(line.msisdn);
        for (int i = all.size() - 1; i >= 0; i--) history.add(BackendServer.GSON.toJsonTree(all.get(i)));
        JsonObject data = new JsonObject();
        data.add("historyResults", history);
        return Reply.ok(data);
    }

    /** POST /tracking?imei: starts tracking a valid IMEI for a week; one running tracking a line. */
    static Reply trackPhone(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        String imei = request.queryParam("imei");
        if (!validImei(imei)) return Reply.error(400, "invalid IMEI");
        for (ServicePagesState.Tracking t : state(request).trackings(line.msisdn)) {
            if (t.status.equals("TRACKING")) return Reply.error(409, "a tracking is already running");
        }
        ServicePagesState.Tracking tracking = new ServicePagesState.Tracking();
        tracking.code = "TR" + state(request).nextTrackingCode++;
        tracking.imei = imei;
        java.time.LocalDateTime now = java.time.LocalDateTime.now().withNano(0);
        tracking.startts = now.toString();
        tracking.endts = now.plusDays(7).toString();
        state(request).trackings(line.msisdn).add(tracking);
        return Reply.ok(null);
    }

    /** POST /tracking/cancel: the running tracking stops as CANCELLED. */
    static Reply cancelTracking(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        for (ServicePagesState.Tracking t : state(request).trackings(line.msisdn)) {
            if (t.status.equals("TRACKING")) {
                t.status = "CANCELLED";
                t.stopReason = "CANCELLED";
                t.endts = java.time.LocalDateTime.now().withNano(0).toString();
                return Reply.ok(null);
            }
        }
        return Reply.error(404, "no running tracking");
    }

    // ---- Speed test ----

    /** GET /speedtest/download?size: a generated payload of that many bytes (at most 10 MB). */
    static Reply speedTestDownload(Request request) {
        int size = Integer.parseInt(request.queryParam("size"));
        if (size <= 0 || size > 10_000_000) return Reply.error(400, "size out of range");
        char[] payload = new char[size - 2]; // the JSON string's quotes make up the rest
        java.util.Arrays.fill(payload, '0');
        state(request).speedTestBytesDown += size;
        return Reply.json(200, new com.google.gson.JsonPrimitive(new String(payload)));
    }

    /** POST /speedtest/upload: takes the payload and answers how many bytes came. */
    static Reply speedTestUpload(Request request) {
        int size = request.body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        state(request).speedTestBytesUp += size;
        JsonObject data = new JsonObject();
        data.addProperty("received", size);
        return Reply.ok(data);
    }

    // ---- Prepaid SIM save ----

    /** GET /savesim/inquiry?msisdn: NONE, or ACTIVE with the plan's expiry and a description. */
    static Reply saveSimInquiry(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        Line own = request.state().line(request.queryParam("msisdn"));
        if (own == null) return Reply.error(403, "not an own number");
        String expiry = state(request).savedSims.get(own.msisdn);
        JsonObject data = new JsonObject();
        data.addProperty("status", expiry == null ? "NONE" : "ACTIVE");
        if (expiry != null) {
            data.addProperty("expts", expiry);
            data.addProperty("description", "This number is kept until " + expiry + ".");
        }
        return Reply.ok(data);
    }

    /** GET /savesim/packages */
    static Reply saveSimPackages(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonArray types = new JsonArray();
        for (ServicePagesState.SaveSimPlan plan : state(request).saveSimPlans) {
            JsonObject item = new JsonObject();
            item.addProperty("title", plan.title);
            item.addProperty("type", plan.type);
            item.addProperty("amount", String.valueOf(plan.amount));
            item.addProperty("displayAmount", String.valueOf(plan.amount));
            item.addProperty("topupCode", plan.topupCode);
            types.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("types", types);
        JsonObject data = new JsonObject();
        data.add("content", content);
        return Reply.ok(data);
    }

    /**
     * POST /savesim/activate?msisdn {type: top-up code}: a prepaid own number without a plan; the
     * price comes off that number's credit and the number is kept for the plan's years.
     */
    static Reply saveSimActivate(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        Line own = request.state().line(request.queryParam("msisdn"));
        if (own == null) return Reply.error(403, "not an own number");
        if (!"PREPAID".equals(own.simType)) return Reply.error(400, "only prepaid numbers");
        String code = request.json().has("type") ? request.json().get("type").getAsString() : null;
        ServicePagesState.SaveSimPlan plan = null;
        for (ServicePagesState.SaveSimPlan p : state(request).saveSimPlans) if (p.topupCode.equals(code)) plan = p;
        if (plan == null) return Reply.error(404, "no such plan");
        if (state(request).savedSims.containsKey(own.msisdn)) return Reply.error(409, "a plan is already active");
        if (own.balance < plan.amount) return Reply.error(402, "not enough credit");
        own.balance -= plan.amount;
        String expiry = java.time.LocalDate.now().plusYears(plan.years).toString();
        state(request).savedSims.put(own.msisdn, expiry);
        JsonObject data = new JsonObject();
        data.addProperty("expts", expiry);
        return Reply.ok(data);
    }

    // ---- Student package ----

    /** The envelope answer for a number that is not a student: result code 1076. */
    static Reply notStudent() {
        return Reply.json(400, Reply.envelope(1076, "not allowed for the student package", null));
    }

    /** GET /student/status?msisdn: ACTIVE with expDate, INACTIVE, or 1076 for a non-student. */
    static Reply studentStatus(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        if (!state(request).students.contains(msisdn)) return notStudent();
        String expiry = state(request).studentPackages.get(msisdn);
        JsonObject data = new JsonObject();
        data.addProperty("status", expiry == null ? "INACTIVE" : "ACTIVE");
        if (expiry != null) data.addProperty("expDate", expiry);
        return Reply.ok(data);
    }

    /** POST /student/activate?msisdn: a student number's package for 30 days, paid from its credit. */
    static Reply studentActivate(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        String msisdn = request.queryParam("msisdn");
        Line own = request.state().line(msisdn);
        if (own == null) return Reply.error(403, "not an own number");
        if (!state(request).students.contains(msisdn)) return notStudent();
        if (state(request).studentPackages.containsKey(msisdn)) return Reply.error(409, "already active");
        if (own.balance < state(request).studentPackagePrice) return Reply.error(402, "not enough credit");
        own.balance -= state(request).studentPackagePrice;
        state(request).studentPackages.put(msisdn, java.time.LocalDate.now().plusDays(30).toString());
        return Reply.ok(null);
    }

    // ---- Prepaid to postpaid ----

    /** POST /otp/{type} {msisdn, values: {msisdn}}: a code for the service, sent to the requested number. */
    static Reply serviceOtp(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        String msisdn = body.has("values") ? body.getAsJsonObject("values").get("msisdn").getAsString() : null;
        if (msisdn == null || request.state().line(msisdn) == null) return Reply.error(403, "not an own number");
        state(request).serviceOtps.put(request.pathParam("type") + ":" + msisdn, String.format("%04d", new java.util.Random().nextInt(10000)));
        return Reply.ok(null);
    }

    /** GET /pretopost/status?msisdn: the credit a prepaid own line still needs for the deposit. */
    static Reply preToPostStatus(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        Line own = request.state().line(request.queryParam("msisdn"));
        if (own == null) return Reply.error(403, "not an own number");
        if (!"PREPAID".equals(own.simType)) return Reply.error(400, "not a prepaid line");
        JsonObject data = new JsonObject();
        data.addProperty("requiredAmount", Math.max(0, state(request).postpaidDeposit - own.balance));
        return Reply.ok(data);
    }

    /**
     * POST /pretopost/convert?msisdn&otp: with the pre2post code sent to that line and credit for
     * the deposit, the line becomes postpaid; the deposit comes off its credit.
     */
    static Reply preToPostConvert(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        Line own = request.state().line(request.queryParam("msisdn"));
        if (own == null) return Reply.error(403, "not an own number");
        if (!"PREPAID".equals(own.simType)) return Reply.error(400, "not a prepaid line");
        String key = "pre2post:" + own.msisdn;
        String otp = request.queryParam("otp");
        if (otp == null || !otp.equals(state(request).serviceOtps.get(key))) return Reply.error(401, "wrong code");
        if (own.balance < state(request).postpaidDeposit) return Reply.error(402, "not enough credit for the deposit");
        state(request).serviceOtps.remove(key);
        own.balance -= state(request).postpaidDeposit;
        own.simType = "POSTPAID";
        return Reply.ok(null);
    }

    // ---- Bomino ----

    static ServicePagesState.BominoParent parent(Request request) {
        Line line = ServicesEndpoints.line(request);
        return line == null ? null : state(request).bominoParent(line.msisdn);
    }

    static String str(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    /** null when the password is right (or none is set), else the refusal. */
    static Reply checkPassword(ServicePagesState.BominoParent parent, JsonObject body) {
        if (parent.password != null && !parent.password.equals(str(body, "password"))) return Reply.error(401, "wrong password");
        return null;
    }

    static ServicePagesState.BominoProfile profile(ServicePagesState.BominoParent parent, String id) {
        for (ServicePagesState.BominoProfile p : parent.profiles) if (p.bominoProfileId.equals(id)) return p;
        return null;
    }

    /** Another person's number needs the one-time code sent to it (POST /auth/otp). */
    static Reply checkNumber(Request request, Line parentLine, String msisdn, JsonObject body) {
        if (msisdn == null || !msisdn.matches("0?9\\d{9}")) return Reply.error(400, "invalid number");
        if (msisdn.equals(parentLine.msisdn) || request.state().line(msisdn) != null) return null;
        String code = request.state().otpCodes.get(msisdn);
        // sub-code 1203: the app keeps its code sheet open with "wrong code"
        if (code == null || !code.equals(str(body, "otpCode"))) return Reply.json(401, Reply.envelope(1203, "wrong code", null));
        request.state().otpCodes.remove(msisdn);
        return null;
    }

    /** GET /bomino/profiles */
    static Reply bominoProfiles(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        boolean isParent = !state(request).bominoChildLines.contains(line.msisdn);
        JsonArray profiles = new JsonArray();
        if (isParent) {
            for (ServicePagesState.BominoProfile p : state(request).bominoParent(line.msisdn).profiles) {
                JsonObject item = new JsonObject();
                item.addProperty("bominoProfileId", p.bominoProfileId);
                item.addProperty("name", p.name);
                item.addProperty("msisdn", p.msisdn);
                item.addProperty("birthDate", p.birthDate);
                item.addProperty("package", p.packageTitle);
                item.addProperty("isActive", p.active);
                profiles.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("isParent", isParent);
        data.addProperty("description", isParent ? (profiles.size() == 0 ? "No child yet." : "") : "This line is a child line.");
        data.add("profiles", profiles);
        return Reply.ok(data);
    }

    /** GET /bomino/plans */
    static Reply bominoPlans(Request request) {
        if (ServicesEndpoints.line(request) == null) return Reply.error(401, "invalid token");
        return Reply.ok(BackendServer.GSON.toJsonTree(state(request).bominoPlans));
    }

    /** POST /bomino/password/verify {password} */
    static Reply bominoVerifyPassword(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        Reply refused = checkPassword(parent, request.json());
        return refused != null ? refused : Reply.ok(null);
    }

    /** POST /bomino/profiles {name, birthDate, msisdn, otpCode?, password?}: at most six children. */
    static Reply bominoCreateProfile(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ServicePagesState.BominoParent parent = state(request).bominoParent(line.msisdn);
        JsonObject body = request.json();
        Reply refused = checkPassword(parent, body);
        if (refused == null) refused = checkNumber(request, line, str(body, "msisdn"), body);
        if (refused != null) return refused;
        if (str(body, "name") == null || str(body, "name").length() < 3) return Reply.error(400, "name is required");
        if (parent.profiles.size() >= 6) return Reply.error(400, "at most six children");
        ServicePagesState.BominoProfile p = new ServicePagesState.BominoProfile();
        p.bominoProfileId = "BP" + state(request).nextBominoProfileId++;
        p.name = str(body, "name");
        p.msisdn = str(body, "msisdn");
        p.birthDate = str(body, "birthDate");
        parent.profiles.add(p);
        JsonObject data = new JsonObject();
        data.addProperty("bominoProfileId", p.bominoProfileId);
        return Reply.ok(data);
    }

    /** POST /bomino/profiles/update {bominoProfileId, name, birthDate, msisdn, otpCode?, password?} */
    static Reply bominoUpdateProfile(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ServicePagesState.BominoParent parent = state(request).bominoParent(line.msisdn);
        JsonObject body = request.json();
        ServicePagesState.BominoProfile p = profile(parent, str(body, "bominoProfileId"));
        if (p == null) return Reply.error(404, "no such profile");
        Reply refused = checkPassword(parent, body);
        if (refused == null && !p.msisdn.equals(str(body, "msisdn"))) refused = checkNumber(request, line, str(body, "msisdn"), body);
        if (refused != null) return refused;
        p.name = str(body, "name");
        p.msisdn = str(body, "msisdn");
        p.birthDate = str(body, "birthDate");
        return Reply.ok(null);
    }

    /** POST /bomino/profiles/delete {bominoProfileId, password?} */
    static Reply bominoDeleteProfile(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        ServicePagesState.BominoProfile p = profile(parent, str(body, "bominoProfileId"));
        if (p == null) return Reply.error(404, "no such profile");
        Reply refused = checkPassword(parent, body);
        if (refused != null) return refused;
        parent.profiles.remove(p);
        return Reply.ok(null);
    }

    static ServicePagesState.BominoPlan plan(Request request, String code) {
        for (ServicePagesState.BominoPlan plan : state(request).bominoPlans) if (plan.code.equals(code)) return plan;
        return null;
    }

    /**
     * POST /bomino/profiles/status {bominoProfileId, status, packageCode?, password?}: ACTIVE puts
     * the plan on (another active profile of the same number goes off); INACTIVE takes it off.
     */
    static Reply bominoProfileStatus(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        ServicePagesState.BominoProfile p = profile(parent, str(body, "bominoProfileId"));
        if (p == null) return Reply.error(404, "no such profile");
        Reply refused = checkPassword(parent, body);
        if (refused != null) return refused;
        if ("ACTIVE".equals(str(body, "status"))) {
            ServicePagesState.BominoPlan plan = plan(request, str(body, "packageCode"));
            if (plan == null) return Reply.error(400, "no such plan");
            for (ServicePagesState.BominoProfile other : parent.profiles) {
                if (other != p && other.msisdn.equals(p.msisdn)) other.active = false;
            }
            p.active = true;
            p.packageCode = plan.code;
            p.packageTitle = plan.title;
        } else {
            p.active = false;
        }
        return Reply.ok(null);
    }

    /** POST /bomino/profiles/package {bominoProfileId, packageCode, password?}: an active profile's new plan. */
    static Reply bominoProfilePackage(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        ServicePagesState.BominoProfile p = profile(parent, str(body, "bominoProfileId"));
        if (p == null || !p.active) return Reply.error(404, "no such active profile");
        Reply refused = checkPassword(parent, body);
        if (refused != null) return refused;
        ServicePagesState.BominoPlan plan = plan(request, str(body, "packageCode"));
        if (plan == null) return Reply.error(400, "no such plan");
        p.packageCode = plan.code;
        p.packageTitle = plan.title;
        return Reply.ok(null);
    }

    /** POST /bomino/password {password}: four digits, when none is set. */
    static Reply bominoSetPassword(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        if (parent.password != null) return Reply.error(409, "a password is set");
        String password = str(request.json(), "password");
        if (password == null || !password.matches("\\d{4}")) return Reply.error(400, "four digits");
        parent.password = password;
        return Reply.ok(null);
    }

    /** POST /bomino/password/update {password, newPassword} */
    static Reply bominoUpdatePassword(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        JsonObject body = request.json();
        if (parent.password == null || !parent.password.equals(str(body, "password"))) return Reply.error(401, "wrong password");
        String password = str(body, "newPassword");
        if (password == null || !password.matches("\\d{4}")) return Reply.error(400, "four digits");
        parent.password = password;
        return Reply.ok(null);
    }

    /** POST /bomino/password/delete {password} */
    static Reply bominoDeletePassword(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        if (parent.password == null || !parent.password.equals(str(request.json(), "password"))) return Reply.error(401, "wrong password");
        parent.password = null;
        return Reply.ok(null);
    }

    /** GET /services/bomino/password/status: ACTIVE while the parent has a password. */
    static Reply bominoPasswordStatus(Request request) {
        ServicePagesState.BominoParent parent = parent(request);
        if (parent == null) return Reply.error(401, "invalid token");
        JsonObject data = new JsonObject();
        data.addProperty("status", parent.password != null ? "ACTIVE" : "INACTIVE");
        return Reply.ok(data);
    }

    // ---- Shop ----

    /** GET /shop/products */
    static Reply shopProducts(Request request) {
        JsonArray data = new JsonArray();
        for (ServicePagesState.Product p : state(request).products) {
            JsonObject item = new JsonObject();
            item.addProperty("id", p.id);
            item.addProperty("title", p.title);
            item.addProperty("description", p.description);
            item.add("itemIds", BackendServer.GSON.toJsonTree(p.itemIds));
            JsonObject attributes = new JsonObject();
            attributes.addProperty("description1", p.description1);
            attributes.addProperty("description2", p.description2);
            attributes.addProperty("description3", p.description3);
            item.add("attributes", attributes);
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** GET /shop/products/{productId}/items/{itemId}: the item with its price. */
    static Reply shopProductItem(Request request) {
        for (ServicePagesState.Product p : state(request).products) {
            if (p.id.equals(request.pathParam("productId")) && p.itemIds.contains(request.pathParam("itemId"))) {
                JsonObject price = new JsonObject();
                price.addProperty("amount", p.price);
                price.addProperty("displayAmount", p.price);
                JsonObject data = new JsonObject();
                data.addProperty("id", request.pathParam("itemId"));
                data.addProperty("productId", p.id);
                data.addProperty("title", p.title);
                data.add("price", price);
                return Reply.ok(data);
            }
        }
        return Reply.error(404, "no such item");
    }

    /** GET /shop/captcha: a new four-digit captcha as a PNG data URL. */
    static Reply shopCaptcha(Request request) throws Exception {
        String text = String.format("%04d", new java.util.Random().nextInt(10000));
        String id = "C" + state(request).nextCaptcha++;
        state(request).captchas.put(id, text);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(text, 20, 20);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("image", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        return Reply.ok(data);
    }

    /** GET /shop/simcards/prefixes: a row for each prefix and next digit that a free number has. */
    static Reply shopPrefixes(Request request) {
        JsonArray data = new JsonArray();
        for (String number : state(request).freeNumbers) {
            JsonObject item = new JsonObject();
            item.addProperty("prefix", number.substring(0, 4));
            item.addProperty("prefix2", number.substring(4, 5));
            if (!data.contains(item)) data.add(item);
        }
        return Reply.ok(data);
    }

    /**
     * GET /shop/simcards/numbers?simCardId&prefix&startNumber&simType&captchaId&captcha: the free
     * numbers that start with prefix + startNumber; the captcha counts once, right or wrong.
     */
    static Reply shopSimNumbers(Request request) {
        String expected = state(request).captchas.remove(String.valueOf(request.queryParam("captchaId")));
        if (expected == null || !expected.equals(request.queryParam("captcha"))) return Reply.error(400, "wrong captcha");
        boolean knownPlan = false;
        for (ServicePagesState.SimCardPlan p : state(request).simCardPlans) if (p.id.equals(request.queryParam("simCardId"))) knownPlan = true;
        if (!knownPlan) return Reply.error(404, "no such SIM card plan");
        String start = request.queryParam("prefix") + request.queryParam("startNumber");
        JsonArray data = new JsonArray();
        for (String number : state(request).freeNumbers) {
            if (number.startsWith(start)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", number);
                item.addProperty("productId", ServicePagesState.simProductId(number));
                item.addProperty("title", number);
                item.addProperty("simType", request.queryParam("simType"));
                data.add(item);
            }
        }
        return Reply.ok(data);
    }

    /** GET /shop/states: the states the shop delivers to. */
    static Reply shopStates(Request request) {
        JsonArray data = new JsonArray();
        for (ServicePagesState.Place p : state(request).places) if (p.parentId.equals("0")) data.add(BackendServer.GSON.toJsonTree(p));
        return Reply.ok(data);
    }

    /** GET /shop/cities: every place, the states and their cities. */
    static Reply shopCities(Request request) {
        return Reply.ok(BackendServer.GSON.toJsonTree(state(request).places));
    }

    /**
     * POST /shop/preregister {productId, deliveryType, useProfile}: keeps a free number for the
     * signed-in subscriber; it is then no longer offered.
     */
    static Reply shopPreRegister(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        ServicePagesState.PreRegistration form = request.json(ServicePagesState.PreRegistration.class);
        String productId = request.json().has("productId") ? request.json().get("productId").getAsString() : "";
        String number = null;
        for (String free : state(request).freeNumbers) if (ServicePagesState.simProductId(free).equals(productId)) number = free;
        if (number == null) return Reply.error(404, "the number is not free");
        if (!"HOME".equals(form.deliveryType) && !"SHOP".equals(form.deliveryType)) return Reply.error(400, "unknown delivery");
        state(request).freeNumbers.remove(number);
        form.msisdn = line.msisdn;
        form.number = number;
        state(request).preRegistrations.put(number, form);
        return Reply.ok(null);
    }

    // ---- Cinema ----

    /**
     * GET /cinema/movies: the movies with their price (amount: the discounted price that is
     * charged; displayAmount: the price before the discount) and the top-up codes of their packages; one the line has an active package of is marked active, with its expiry.
     */
    static Reply cinemaMovies(Request request) {
        Line line = ServicesEndpoints.line(request);
        if (line == null) return Reply.error(401, "invalid token");
        JsonArray movies = new JsonArray();
        for (ServicePagesState.Movie m : state(request).movies) {
            SubscriberState.ActivePackage bought = ServicePagesState.moviePackage(line, m);
            JsonObject info = new JsonObject();
            info.addProperty("title", m.title);
            info.addProperty("subtitle", m.director);
            info.addProperty("year", m.year);
            info.addProperty("category", m.category);
            info.addProperty("durationCaption", m.duration);
            info.addProperty("shortDescription", m.description);
            info.addProperty("description", m.description);
            info.addProperty("terms", m.terms);
            info.addProperty("shareContent", m.title + " on the app");
            info.addProperty("url", m.url);
            info.addProperty("imageUrl", "");
            JsonObject pricing = new JsonObject();
            pricing.addProperty("code", m.id + "-P");
            pricing.addProperty("purchasable", true);
            pricing.addProperty("active", bought != null);
            if (bought != null) pricing.addProperty("expts", bought.expiryDate);
            pricing.addProperty("topupCode", request.state().packagesPart.byId(m.packageCode.toLowerCase()).topupCode);
            pricing.addProperty("extTopupCode", request.state().packagesPart.byId(m.extPackageCode.toLowerCase()).topupCode);
            long charged = m.price * (100 - m.discountRate) / 100;
            pricing.addProperty("amount", charged);
            pricing.addProperty("displayAmount", m.price);
            pricing.addProperty("discount", m.discountRate > 0);
            pricing.addProperty("discountRate", m.discountRate);
            pricing.addProperty("discountAmount", charged);
            JsonArray pricingList = new JsonArray();
            pricingList.add(pricing);
            JsonObject content = new JsonObject();
            content.add("movieInfo", info);
            content.add("pricing", pricingList);
            content.addProperty("packageDurationCaption", "24 hours");
            JsonObject movie = new JsonObject();
            movie.addProperty("id", m.id);
            movie.add("content", content);
            movie.addProperty("isActivePackage", bought != null);
            if (bought != null) movie.addProperty("expDate", bought.expiryDate);
            movies.add(movie);
        }
        JsonObject data = new JsonObject();
        data.add("movies", movies);
        return Reply.ok(data);
    }

    /** GET /time: the server's clock. */
    static Reply serverTime(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("epoch", System.currentTimeMillis() / 1000);
        data.addProperty("date", java.time.LocalDate.now().toString());
        return Reply.ok(data);
    }
}
