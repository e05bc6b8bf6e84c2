// Part of the stand-in for the company's HR/attendance server: the start screens' paths (version, work tiles, virtual-location apps, leave types, company membership and change, phone binding), written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CompanyServer.ok;
import static stubserver.CompanyServer.find;
import static stubserver.CompanyServer.list;
import static stubserver.CompanyServer.map;
import static stubserver.CompanyServer.result;
import static stubserver.CompanyServer.str;

/**
 * The seed's "appVersion" {code, url, content} is the newest version; VERSION always offers it and the app
 * compares its own versionName with code (a url starting with "/" is given on this server's address, which serves
 * that package without a token, as DownloadService fetches it). Work tiles
 * come from the seed's "workbench": a tile is shown to a user whose role or sysRole contains one of its roles
 * ("*" = everyone); tiles have no icon address (Picasso 2.5.2 refuses an empty one, null shows the placeholder).
 * <p>
 * Org tree as in StatsFlow: region → company (regionId, orgType "1") → unit → department (departments by
 * parentId). A region's and a company's orgCode are the seed's; a department's orgCode is its id. A user's
 * participation is its company (per_dep_id0, companyCode = the company's orgCode) and department (per_dep_id1,
 * orgCode = its id); isRev is "是" for those who approve LeaveManagementActivity's leaves (a group's 负责人 or
 * sysRole leader, AttendLeaveFlow's rule). CHANGE_COMPANY moves the user at once: company, unit (the department's
 * parent department, else the department) and department; the user keeps its attendance group when that lies
 * under the new department, else takes the first group there, else has none. JoinStreetActivity's types 3/4 may
 * also name a street (a company of orgType "3") or a region by orgCode: the user's company is then that street or
 * region, with no unit, department or group; participation finds a region member's region as its company.
 * <p>
 * A user's bound phone is its "macAddress" (as the app sends it, separators removed); ISBOUNDMAC answers the
 * texts AttendanceActivity and ChangeMacInPhoneActivity compare, in message and in msg; CHANGMAC binds a MAC no
 * other user holds. A userId left empty means the signed-in user.
 */
final class StartFlow {

    static final String VERSION = "/app/appLoginMain/getYjyCversion";
    private static final String BASE = "/app/appKqSign/";
    private static final String BOUND = "该用户Mac地址已绑定";
    private static final String UNBOUND = "该用户Mac地址未绑定";

    private final CompanyServer server;
    private final List<Map<String, Object>> regions;
    private final Map<String, Object> appVersion;
    private final Map<String, Object> workbench;

    StartFlow(CompanyServer server) throws IOException {
        this.server = server;
        Map<String, Object> seed;
        try (InputStream in = CompanyServer.class.getResourceAsStream("/seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
        }
        regions = list(seed.get("regions"));
        appVersion = map(seed.get("appVersion"));
        workbench = map(seed.get("workbench"));
        Map<String, CompanyServer.Handler> h = server.handlers;
        h.put(VERSION, this::version);
        h.put(BASE + "getKqWorkbenchRole", this::work);
        h.put(BASE + "getAllXndwDictInfo", r -> ok(copies(server.dicts.getOrDefault("xndw", new ArrayList<>()))));
        h.put(BASE + "getLeaveType", this::leaveTypes);
        h.put(BASE + "ifEnterCompany", this::participation);
        h.put(BASE + "getRegionList", r -> ok(orgs(regions, false)));
        h.put(BASE + "getCompanyList", this::companies);
        h.put(BASE + "getDeptList", this::departments);
        h.put(BASE + "updateCompany", this::changeCompany);
        h.put(BASE + "ifStaffBound", this::bound);
        h.put(BASE + "updateMacAddress", this::changeMac);
        // MainActivity asks as it starts, which SplashActivity does before its silent login has answered.
        server.open.add(VERSION);
        String apk = str(appVersion.get("url"));
        if (apk.startsWith("/")) {
            h.put(apk, r -> new CompanyServer.Upload(apk.substring(apk.lastIndexOf('/') + 1),
                    ("lhygkq " + str(appVersion.get("code"))).getBytes(StandardCharsets.UTF_8)));
            server.open.add(apk);
        }
    }

    /** VERSION (no fields): the seed's appVersion as Myself's code, url and content. */
    Object version(CompanyServer.Request r) {
        if (str(appVersion.get("code")).isEmpty()) {
            return result(false, "暂无版本信息");
        }
        String url = str(appVersion.get("url"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", str(appVersion.get("code")));
        d.put("url", url.startsWith("/") ? "http://" + r.header("Host") + url : url);
        d.put("content", str(appVersion.get("content")));
        return ok(d);
    }

    /** WORK (userId = the login account): {personal, business} tiles {iconName, iconUrl} of the user's roles. */
    Object work(CompanyServer.Request r) {
        Map<String, Object> user = r.param("userId").isEmpty() ? r.user : server.userByAccount(r.param("userId"));
        if (user == null) {
            return result(false, "用户不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("personal", tiles(user, "personal"));
        d.put("business", tiles(user, "business"));
        d.put("userId", str(user.get("id")));
        return ok(d);
    }

    /** LEAVE_TYPE_LIST (no fields): the seed's leave types as LeaveType (id, leaveName, imgSrc). */
    Object leaveTypes(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> type : server.leaveTypes) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(type.get("id")));
            row.put("leaveName", str(type.get("leaveName")));
            row.put("imgSrc", str(type.get("imgSrc")));
            rows.add(row);
        }
        return ok(rows);
    }

    /** CHECK_USER_PARTICIPATION (userId): the user's company and department as Participation; refused when it has no company. */
    Object participation(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        Map<String, Object> company = user == null ? null : find(server.companies, "id", str(user.get("per_dep_id0")));
        if (company == null && user != null) {
            company = find(regions, "id", str(user.get("per_dep_id0")));
        }
        if (company == null) {
            return result(false, user == null ? "用户不存在" : "您还未加入单位");
        }
        Map<String, Object> dept = find(server.departments, "id", str(user.get("per_dep_id1")));
        Map<String, Object> org = dept == null ? company : dept;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("companyCode", str(company.get("orgCode")));
        d.put("companyName", str(company.get("departname")));
        d.put("orgCode", str(org.get("id")));
        d.put("orgName", str(org.get("departname")));
        d.put("zt", "已加入");
        d.put("isRev", reviews(user) ? "是" : "否");
        d.put("roleName", str(user.get("role")));
        d.put("roleId", str(user.get("sysRole")));
        return ok(d);
    }

    /** COMPANY_LIST (regionId, orgType): the companies of the region as Company (id, departname, orgCode). */
    Object companies(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> company : server.companies) {
            if (r.param("regionId").equals(str(company.get("regionId")))
                    && (r.param("orgType").isEmpty() || r.param("orgType").equals(str(company.get("orgType"))))) {
                rows.add(company);
            }
        }
        return ok(orgs(rows, false));
    }

    /** COMPANY_DEPT_LIST (companyId): the departments of the company, orgCode being each one's id. */
    Object departments(CompanyServer.Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> dept : server.departments) {
            if (r.param("companyId").equals(str(dept.get("companyId")))) {
                rows.add(dept);
            }
        }
        return ok(orgs(rows, true));
    }

    /**
     * CHANGE_COMPANY (userId, orgCode = a department's id, type "1"; JoinStreetActivity: type "3"/"4" with roleId,
     * orgCode a community's id, a street's orgCode or a region's orgCode): moves the user there as the class comment
     * says; to a street or region the user has no unit, department or group there, and keeps roleId as joinRoleId.
     */
    Object changeCompany(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        Map<String, Object> dept = find(server.departments, "id", r.param("orgCode"));
        Map<String, Object> company = dept == null ? null : find(server.companies, "id", str(dept.get("companyId")));
        if (dept == null && ("3".equals(r.param("type")) || "4".equals(r.param("type")))) {
            company = find("3".equals(r.param("type")) ? server.companies : regions, "orgCode", r.param("orgCode"));
        }
        if (user == null) {
            return result(false, "用户不存在");
        } else if (company == null) {
            return result(false, "所选单位部门不存在");
        }
        Map<String, Object> parent = dept == null ? null : find(server.departments, "id", str(dept.get("parentId")));
        Map<String, Object> unit = parent == null ? dept : parent;
        user.put("per_dep_id0", str(company.get("id")));
        user.put("per_dep_value0", str(company.get("departname")));
        user.put("per_dep_id", unit == null ? "" : str(unit.get("id")));
        user.put("per_dep_value", unit == null ? "" : str(unit.get("departname")));
        user.put("per_dep_id1", dept == null ? "" : str(dept.get("id")));
        user.put("per_dep_value1", dept == null ? "" : str(dept.get("departname")));
        if ("3".equals(r.param("type")) || "4".equals(r.param("type"))) {
            user.put("joinRoleId", r.param("roleId"));
        }
        Map<String, Object> group = find(server.groups, "id", str(user.get("groupId")));
        if (dept == null) {
            user.put("groupId", "");
        } else if (group == null || !under(str(group.get("dept_id1")), str(dept.get("id")))) {
            group = null;
            for (Map<String, Object> g : server.groups) {
                if (group == null && under(str(g.get("dept_id1")), str(dept.get("id")))) {
                    group = g;
                }
            }
            user.put("groupId", group == null ? "" : str(group.get("id")));
        }
        return result(true, "修改成功");
    }

    /** ISBOUNDMAC (userId): BOUND with the bound MAC in data, or UNBOUND. */
    Object bound(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        String mac = user == null ? "" : str(user.get("macAddress"));
        Map<String, Object> answer = result(user != null, user == null ? "用户不存在" : mac.isEmpty() ? UNBOUND : BOUND);
        answer.put("msg", answer.get("message"));
        answer.put("data", mac);
        return answer;
    }

    /** CHANGMAC (userId, newMac): binds the MAC to the user unless another user holds it. */
    Object changeMac(CompanyServer.Request r) {
        Map<String, Object> user = person(r);
        if (user == null) {
            return result(false, "用户不存在");
        }
        for (Map<String, Object> other : server.users) {
            if (other != user && r.param("newMac").equalsIgnoreCase(str(other.get("macAddress")))) {
                return result(false, "该MAC地址已被其他人员绑定");
            }
        }
        user.put("macAddress", r.param("newMac"));
        return result(true, "修改成功");
    }

    // ---- helpers ----

    /** The workbench tiles of that kind whose roles the user has. */
    private List<Map<String, Object>> tiles(Map<String, Object> user, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> tile : list(workbench.get(kind))) {
            boolean shown = false;
            for (Object role : (List<?>) tile.get("roles")) {
                shown |= "*".equals(role) || str(user.get("role")).contains(str(role)) || str(user.get("sysRole")).contains(str(role));
            }
            if (shown) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("iconName", str(tile.get("iconName")));
                row.put("iconUrl", null);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the user approves LeaveManagementActivity's leaves: a group's 负责人 or sysRole leader. */
    private boolean reviews(Map<String, Object> user) {
        boolean reviews = "leader".equals(str(user.get("sysRole")));
        for (Map<String, Object> group : server.groups) {
            reviews |= str(user.get("per_name")).equals(str(group.get("fzrName")));
        }
        return reviews;
    }

    /** Whether department deptId is target or lies under it. */
    private boolean under(String deptId, String target) {
        for (Map<String, Object> d = find(server.departments, "id", deptId); d != null; d = find(server.departments, "id", str(d.get("parentId")))) {
            if (target.equals(str(d.get("id")))) {
                return true;
            }
        }
        return false;
    }

    /** Rows in Company's shape: id, departname and orgCode (the row's id with idAsCode). */
    private static List<Map<String, Object>> orgs(List<Map<String, Object>> source, boolean idAsCode) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> org : source) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(org.get("id")));
            row.put("departname", str(org.get("departname")));
            row.put("orgCode", str(org.get(idAsCode ? "id" : "orgCode")));
            rows.add(row);
        }
        return rows;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> source) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : source) {
            rows.add(new LinkedHashMap<>(row));
        }
        return rows;
    }

    /** The userId's user, or the signed-in user when userId is empty. */
    private Map<String, Object> person(CompanyServer.Request r) {
        return r.param("userId").isEmpty() ? r.user : find(server.users, "id", r.param("userId"));
    }
}
