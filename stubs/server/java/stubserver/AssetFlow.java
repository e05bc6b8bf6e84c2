// Part of the stand-in for the company's HR/attendance server: the paths of the asset, phone-book, person and news screens and the 扫码下载 picture, written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.list;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * Assets are the seed's "assets" (AssetCode's field names), each in one department (assetDepId) with a status
 * (assetStatusId → the seed's assetStatus) and a type (assetTypeId → assetTypes). The three asset lists take
 * assetDepId and the optional filters assetName and assetCode (each a part of the name or code) and answer one
 * Assets group per department {assetDepId, assetDepName, assetRecord[]} holding its matching assets; without
 * assetDepId, one group for each department of the signed-in user's company that has a match. DEPART_ASSET orders
 * the records by code, STATUS_ASSET by status (in assetStatus's order), FIND_ASSETS by type (in assetTypes's
 * order), then by code. ASSETINFO_BYCODE answers one AssetCode; yearDepreciationMoney is computed as
 * assetOriginalValue × (1 − residualRate) ÷ assetUseful (years). An asset's "pictures" name which of pic, card and
 * barcode it has: each is a solid placeholder PNG drawn here (pic blue, card green, barcode grey), served without
 * a token (Picasso sends none) at ASSET_PICTURE?assetCode=…&kind=…, its URL given on this server's address.
 * <p>
 * People are the users, with the seed's "profiles" fields (by userId), and the seed's "contacts" (people of the
 * phone book who are not app users). SEARCH_PHONE lists the people of the user's company whose name contains
 * name; PERSON_DETAIL finds one person by id, account or staff number.
 * <p>
 * News are the seed's "notices": type 11 服务局新闻 (FWJXW), 12 优质推荐 (YZTJ), 10 通知公告 (YJ_NOTICE), dated
 * daysAgo before today, newest first; one with pic has a placeholder picture at NOTICE_PICTURE?id=…. DETAIL
 * (NOTIFICATION_DETAIL?id=…&userId=…) is the notice's page as HTML: the web view loads it without a token.
 * A userId or username left empty means the signed-in user.
 * <p>
 * DOWNLOAD_PICTURE, no token, is the picture that 扫码下载 (EwmActivity) shows: a black placeholder PNG.
 */
final class AssetFlow {

    private static final String ASSET = "/app/appAssetInfo/";
    private static final String HOME = "/app/appYjHomePage/";
    static final String DETAIL = "/app/appHomePage/notificationdetail";
    static final String ASSET_PICTURE = ASSET + "assetPicture";
    static final String NOTICE_PICTURE = "/app/appHomePage/noticePicture";
    static final String DOWNLOAD_PICTURE = "/css/image/androidcode.png";
    private static final String[] KINDS = {"pic", "card", "barcode"};
    private static final int[] COLOURS = {0x3F7FBF, 0x4CAF50, 0x9E9E9E};
    private static final int NOTICE_COLOUR = 0xE0A030;
    private static final int DOWNLOAD_COLOUR = 0x000000;
    /** AssetCode's fields that come from the seed as they are. */
    private static final String[] DETAIL_FIELDS = {"assetCode", "assetName", "assetDepId", "assetStatusId", "assetTypeId",
            "matSpecificationType", "assetOriginalValue", "assetUseful", "residualRate", "chargePerson", "matDepositary",
            "matExitNumber", "matExitBarCode", "matMeasurementUnit", "addReason", "assetAddType", "equipCode",
            "licensePlate", "inPlantCarNo", "installationSite", "matManufacturer", "equipTypeCode", "ctzczjqd",
            "financialVouchers", "powerCapacity", "assetSelfNumber"};
    private static final Map<Integer, byte[]> PNGS = new HashMap<>();

    private final CompanyServer server;
    private final List<Map<String, Object>> statuses;
    private final List<Map<String, Object>> types;
    private final List<Map<String, Object>> assets;
    private final List<Map<String, Object>> profiles;
    private final List<Map<String, Object>> contacts;
    private final List<Map<String, Object>> notices;

    AssetFlow(CompanyServer server) throws IOException {
        this.server = server;
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        statuses = list(seed.get("assetStatus"));
        types = list(seed.get("assetTypes"));
        assets = list(seed.get("assets"));
        profiles = list(seed.get("profiles"));
        contacts = list(seed.get("contacts"));
        notices = list(seed.get("notices"));
        for (int i = 0; i < assets.size(); i++) {
            assets.get(i).put("id", String.valueOf(i + 1));
        }
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(ASSET + "findDepartList", this::departments);
        h.put(ASSET + "findDepartAsset", r -> assetGroups(r, null, null));
        h.put(ASSET + "findStatusAsset", r -> assetGroups(r, "assetStatusId", statuses));
        h.put(ASSET + "findTypeAsset", r -> assetGroups(r, "assetTypeId", types));
        h.put(ASSET + "getAssetInfoByCode", this::asset);
        h.put(ASSET_PICTURE, this::assetPicture);
        h.put("/app/appPersonInfo/getPersonDetail", this::personDetail);
        h.put(HOME + "searchPhone", this::phoneBook);
        h.put(HOME + "fwNews", r -> news(r, "11"));
        h.put(HOME + "recommend", r -> news(r, "12"));
        h.put(HOME + "yjNotice", r -> news(r, "10"));
        h.put(DETAIL, this::noticePage);
        h.put(NOTICE_PICTURE, this::noticePicture);
        h.put(DOWNLOAD_PICTURE, r -> new CompanyServer.Upload("androidcode.png", png(DOWNLOAD_COLOUR)));
        server.open.add(ASSET_PICTURE);
        server.open.add(DETAIL);
        server.open.add(NOTICE_PICTURE);
        server.open.add(DOWNLOAD_PICTURE);
    }

    /** DEPART_LIST (username = a user's id): the departments of that user's company as Company (depid, depname). */
    Object departments(CompanyServer.Request r) {
        Map<String, Object> user = person(r, "username");
        if (user == null) {
            return result(false, "用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> dept : server.departments) {
            if (!str(user.get("per_dep_id0")).isEmpty() && str(user.get("per_dep_id0")).equals(str(dept.get("companyId")))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("depid", str(dept.get("id")));
                row.put("depname", str(dept.get("departname")));
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /**
     * DEPART_ASSET, STATUS_ASSET, FIND_ASSETS (assetDepId, assetName?, assetCode?): Assets groups of AssetRecord rows
     * (id, asset_code, asset_name, mat_specification_type, asset_original_value, asset_pic, asset_card_pic,
     * asset_barcode_pic), ordered by key in the order of its dictionary (none: by code alone).
     */
    Object assetGroups(CompanyServer.Request r, final String key, final List<Map<String, Object>> dict) {
        List<Map<String, Object>> depts = new ArrayList<>();
        if (!r.param("assetDepId").isEmpty()) {
            Map<String, Object> dept = find(server.departments, "id", r.param("assetDepId"));
            if (dept == null) {
                return result(false, "部门不存在");
            }
            depts.add(dept);
        } else {
            for (Map<String, Object> dept : server.departments) {
                if (!str(r.user.get("per_dep_id0")).isEmpty() && str(r.user.get("per_dep_id0")).equals(str(dept.get("companyId")))) {
                    depts.add(dept);
                }
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> dept : depts) {
            List<Map<String, Object>> matches = new ArrayList<>();
            for (Map<String, Object> asset : assets) {
                if (str(dept.get("id")).equals(str(asset.get("assetDepId")))
                        && str(asset.get("assetName")).contains(r.param("assetName"))
                        && str(asset.get("assetCode")).contains(r.param("assetCode"))) {
                    matches.add(asset);
                }
            }
            Comparator<Map<String, Object>> byCode = Comparator.comparing(a -> str(a.get("assetCode")));
            matches.sort(key == null ? byCode : Comparator.<Map<String, Object>>comparingInt(a -> position(dict, str(a.get(key)))).thenComparing(byCode));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> asset : matches) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(asset.get("id")));
                row.put("asset_code", str(asset.get("assetCode")));
                row.put("asset_name", str(asset.get("assetName")));
                row.put("mat_specification_type", str(asset.get("matSpecificationType")));
                row.put("asset_original_value", str(asset.get("assetOriginalValue")));
                row.put("asset_pic", pictureUrl(r, asset, "pic"));
                row.put("asset_card_pic", pictureUrl(r, asset, "card"));
                row.put("asset_barcode_pic", pictureUrl(r, asset, "barcode"));
                records.add(row);
            }
            if (!records.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("assetDepId", str(dept.get("id")));
                group.put("assetDepName", str(dept.get("departname")));
                group.put("assetRecord", records);
                groups.add(group);
            }
        }
        return ok(groups);
    }

    /**
     * ASSETINFO_BYCODE (assetCode): the asset as AssetCode (the seed's fields, with id, assetDepName,
     * assetStatusName, assetTypeName, yearDepreciationMoney and assetCardPic), or no data when no asset has the code.
     */
    Object asset(CompanyServer.Request r) {
        Map<String, Object> asset = r.param("assetCode").isEmpty() ? null : find(assets, "assetCode", r.param("assetCode"));
        if (asset == null) {
            Map<String, Object> answer = result(true, "未找到该资产");
            answer.put("data", null);
            return answer;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", str(asset.get("id")));
        for (String field : DETAIL_FIELDS) {
            d.put(field, str(asset.get(field)));
        }
        Map<String, Object> dept = find(server.departments, "id", str(asset.get("assetDepId")));
        Map<String, Object> status = find(statuses, "id", str(asset.get("assetStatusId")));
        Map<String, Object> type = find(types, "id", str(asset.get("assetTypeId")));
        d.put("assetDepName", dept == null ? "" : str(dept.get("departname")));
        d.put("assetStatusName", status == null ? "" : str(status.get("name")));
        d.put("assetTypeName", type == null ? "" : str(type.get("name")));
        d.put("yearDepreciationMoney", depreciation(asset));
        d.put("assetCardPic", pictureUrl(r, asset, "card"));
        return ok(d);
    }

    /** ASSET_PICTURE (assetCode, kind pic/card/barcode), no token: the placeholder PNG, when the asset has that picture. */
    Object assetPicture(CompanyServer.Request r) {
        Map<String, Object> asset = find(assets, "assetCode", r.param("assetCode"));
        int kind = position(KINDS, r.param("kind"));
        if (asset == null || kind < 0 || !((List<?>) asset.get("pictures")).contains(KINDS[kind])) {
            return result(false, "图片不存在");
        }
        return new CompanyServer.Upload(r.param("assetCode") + "-" + KINDS[kind] + ".png", png(COLOURS[kind]));
    }

    /**
     * PERSON_DETAIL (username = a person's id, account or staff number): a list with the person as Company (perCode,
     * perName, perSexValue, perNationValue, perEducationValue, perPartyTypeValue, perEntyWorkDate, perDepValue the
     * unit, perDepValueOne the department, currentWValue, perPhone, perPhoto), empty when nobody matches.
     */
    Object personDetail(CompanyServer.Request r) {
        String key = r.param("username");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : people()) {
            if (rows.isEmpty() && !key.isEmpty() && (key.equals(str(p.get("id"))) || key.equals(str(p.get("account"))) || key.equals(str(p.get("per_code"))))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(p.get("id")));
                row.put("perCode", str(p.get("per_code")));
                row.put("perName", str(p.get("per_name")));
                row.put("perSexValue", str(p.get("per_sex_value")));
                row.put("perNationValue", str(p.get("per_nation_value")));
                row.put("perEducationValue", str(p.get("per_education_value")));
                row.put("perPartyTypeValue", str(p.get("per_party_type_value")));
                row.put("perEntyWorkDate", str(p.get("per_enty_work_date")));
                row.put("perDepValue", str(p.get("per_dep_value")));
                row.put("perDepValueOne", str(p.get("per_dep_value1")));
                row.put("currentWValue", str(p.get("current_w_value")));
                row.put("perPhone", str(p.get("per_phone")));
                row.put("perPhoto", str(p.get("per_photo")));
                rows.add(row);
            }
        }
        Map<String, Object> answer = ok(rows);
        answer.put("message", rows.isEmpty() ? "人员不存在" : "操作成功");
        return answer;
    }

    /**
     * SEARCH_PHONE (userId, name): Main.tczxList, the people of the user's company whose name contains name, by
     * department then staff number, as GdxxList (id, name, perCode, phone, department, position, perPhoto).
     */
    Object phoneBook(CompanyServer.Request r) {
        Map<String, Object> user = person(r, "userId");
        if (user == null) {
            return result(false, "用户不存在");
        }
        String company = str(user.get("per_dep_id0"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : people()) {
            if (!company.isEmpty() && company.equals(str(p.get("per_dep_id0"))) && str(p.get("per_name")).contains(r.param("name").trim())) {
                found.add(p);
            }
        }
        found.sort(Comparator.<Map<String, Object>, String>comparing(p -> str(p.get("per_dep_id1"))).thenComparing(p -> str(p.get("per_code"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(p.get("id")));
            row.put("name", str(p.get("per_name")));
            row.put("perCode", str(p.get("per_code")));
            row.put("phone", str(p.get("per_phone")));
            row.put("department", str(p.get(str(p.get("per_dep_value1")).isEmpty() ? "per_dep_value" : "per_dep_value1")));
            row.put("position", str(p.get("current_w_value")));
            row.put("perPhoto", str(p.get("per_photo")));
            rows.add(row);
        }
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("tczxList", rows);
        return ok(main);
    }

    /**
     * FWJXW, YZTJ, YJ_NOTICE (userId, type: 11, 12, 10; the path's own type when not sent): Main.gdxxList, the notices
     * of that type newest first as GdxxList (id, title, time yyyy-MM-dd, detail, pic: a URL, or null without one).
     */
    Object news(CompanyServer.Request r, String pathType) {
        if (person(r, "userId") == null) {
            return result(false, "用户不存在");
        }
        String type = r.param("type").isEmpty() ? pathType : r.param("type");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> notice : notices) {
            if (type.equals(str(notice.get("type")))) {
                found.add(notice);
            }
        }
        found.sort(Comparator.comparingInt(n -> Integer.parseInt(str(n.get("daysAgo")))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> notice : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(notice.get("id")));
            row.put("title", str(notice.get("title")));
            row.put("time", date(notice));
            row.put("detail", str(notice.get("detail")));
            row.put("pic", Boolean.TRUE.equals(notice.get("pic")) ? noticePictureUrl(r, notice) : null);
            rows.add(row);
        }
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("gdxxList", rows);
        return ok(main);
    }

    /** DETAIL (id, userId = a user's id), no token: the notice's page in HTML (title, kind and date, picture, text). */
    Object noticePage(CompanyServer.Request r) {
        Map<String, Object> notice = find(notices, "id", r.param("id"));
        String title;
        String body;
        if (r.param("userId").isEmpty() || find(server.users, "id", r.param("userId")) == null) {
            title = "无法查看";
            body = "<p>用户不存在，请重新登录</p>";
        } else if (notice == null) {
            title = "无法查看";
            body = "<p>该信息不存在或已删除</p>";
        } else {
            title = str(notice.get("title"));
            String kind = "11".equals(str(notice.get("type"))) ? "服务局新闻" : "12".equals(str(notice.get("type"))) ? "优质推荐" : "通知公告";
            body = "<h3>" + html(title) + "</h3>\n<p>" + kind + "　" + date(notice) + "</p>\n"
                    + (Boolean.TRUE.equals(notice.get("pic")) ? "<img src=\"" + html(noticePictureUrl(r, notice)) + "\" style=\"max-width:100%\">\n" : "")
                    + "<p>" + html(str(notice.get("content"))) + "</p>";
        }
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + html(title) + "</title></head>\n"
                + "<body>\n" + body + "\n</body></html>\n";
        return new CompanyServer.Upload("notice-" + r.param("id") + ".html", page.getBytes(StandardCharsets.UTF_8));
    }

    /** NOTICE_PICTURE (id), no token: the notice's placeholder PNG, when it has a picture. */
    Object noticePicture(CompanyServer.Request r) {
        Map<String, Object> notice = find(notices, "id", r.param("id"));
        if (notice == null || !Boolean.TRUE.equals(notice.get("pic"))) {
            return result(false, "图片不存在");
        }
        return new CompanyServer.Upload("notice-" + r.param("id") + ".png", png(NOTICE_COLOUR));
    }

    // ---- helpers ----

    /** The users, each with its profile's fields, then the contacts. */
    private List<Map<String, Object>> people() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> user : server.users) {
            Map<String, Object> p = new LinkedHashMap<>(user);
            Map<String, Object> profile = find(profiles, "userId", str(user.get("id")));
            if (profile != null) {
                p.putAll(profile);
            }
            rows.add(p);
        }
        rows.addAll(contacts);
        return rows;
    }

    /** The user whose id the field names, or the signed-in user when it is empty. */
    private Map<String, Object> person(CompanyServer.Request r, String field) {
        return r.param(field).isEmpty() ? r.user : find(server.users, "id", r.param(field));
    }

    /** The picture's address on this server, or "" when the asset has no picture of that kind. */
    private static String pictureUrl(CompanyServer.Request r, Map<String, Object> asset, String kind) {
        if (!((List<?>) asset.get("pictures")).contains(kind)) {
            return "";
        }
        return "http://" + r.header("Host") + ASSET_PICTURE + "?assetCode="
                + URLEncoder.encode(str(asset.get("assetCode")), StandardCharsets.UTF_8) + "&kind=" + kind;
    }

    private static String noticePictureUrl(CompanyServer.Request r, Map<String, Object> notice) {
        return "http://" + r.header("Host") + NOTICE_PICTURE + "?id=" + URLEncoder.encode(str(notice.get("id")), StandardCharsets.UTF_8);
    }

    /** original × (1 − residualRate) ÷ years, to the fen; "" when one of them is missing or not a number. */
    private static String depreciation(Map<String, Object> asset) {
        try {
            BigDecimal original = new BigDecimal(str(asset.get("assetOriginalValue")));
            BigDecimal rate = new BigDecimal(str(asset.get("residualRate")));
            BigDecimal years = new BigDecimal(str(asset.get("assetUseful")));
            return original.multiply(BigDecimal.ONE.subtract(rate)).divide(years, 2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | ArithmeticException e) {
            return "";
        }
    }

    private static String date(Map<String, Object> notice) {
        return LocalDate.now().minusDays(Integer.parseInt(str(notice.get("daysAgo")))).toString();
    }

    /** The row's place in the dictionary (its end when absent). */
    private static int position(List<Map<String, Object>> dict, String id) {
        for (int i = 0; i < dict.size(); i++) {
            if (id.equals(str(dict.get(i).get("id")))) {
                return i;
            }
        }
        return dict.size();
    }

    private static int position(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 160×120 PNG of one colour (0xRRGGBB): signature, IHDR (8-bit RGB), one zlib IDAT, IEND. */
    private static synchronized byte[] png(int rgb) {
        byte[] cached = PNGS.get(rgb);
        if (cached != null) {
            return cached;
        }
        int width = 160;
        int height = 120;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        cached = out.toByteArray();
        PNGS.put(rgb, cached);
        return cached;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.write(name, 0, name.length);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
