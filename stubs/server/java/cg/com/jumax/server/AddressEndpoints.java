package cg.com.jumax.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver addresses per member (E68-E72, server-endpoints.md 3.8; seeded from
 * data/shoppers.json) and regions (E73) from data/geo.json. At most one address is the default:
 * the first address becomes it, isDefault YES moves it, deleting the default passes it to the
 * first remaining address. The region must be a city of the province in geo.json.
 */
final class AddressEndpoints {
    private static final int MAX = 20;
    private final State st;

    private AddressEndpoints(State st) {
        this.st = st;
    }

    static void register(Router r, State st) {
        AddressEndpoints a = new AddressEndpoints(st);
        r.get("app/geoTree", req -> st.seed("geo"));                         // E73
        r.get("app/receiverAddress", a::list);                               // E68
        r.get("app/receiverAddress/{id}", a::one);                           // E69
        r.post("app/receiverAddress", a::add);                               // E70
        r.put("app/receiverAddress/{id}", a::update);                        // E71
        r.delete("app/receiverAddress/{id}", a::remove);                     // E72
    }

    private Shop shop() {
        return st.shop();
    }

    /** E68: {items:[ReceiveAddressBean]}, the default first. */
    private Object list(Req req) {
        Shop.Shopper s = shop().of(req.requireUser());
        List<Object> items = new ArrayList<>();
        s.addresses.stream().filter(a -> a.isDefault).forEach(a -> items.add(shop().addressJson(a)));
        s.addresses.stream().filter(a -> !a.isDefault).forEach(a -> items.add(shop().addressJson(a)));
        return Json.obj("items", items, "total", items.size());
    }

    private Object one(Req req) {
        return shop().addressJson(shop().address(req.requireUser(), req.var("id")));
    }

    private Object add(Req req) {
        User u = req.requireUser();
        Shop.Shopper s = shop().of(u);
        if (s.addresses.size() >= MAX) {
            throw ApiError.bad("收货地址最多" + MAX + "个");
        }
        Shop.Address a = new Shop.Address();
        fill(req, a);
        a.id = shop().nextId();
        s.addresses.add(a);
        shop().setDefault(s, a, s.addresses.size() == 1 || "YES".equals(req.str("isDefault")));
        return shop().addressJson(a);
    }

    private Object update(Req req) {
        User u = req.requireUser();
        Shop.Shopper s = shop().of(u);
        Shop.Address a = shop().address(u, req.var("id"));
        fill(req, a);
        String flag = req.str("isDefault");
        if (flag != null) {
            shop().setDefault(s, a, "YES".equals(flag));
        }
        return shop().addressJson(a);
    }

    private Object remove(Req req) {
        User u = req.requireUser();
        Shop.Shopper s = shop().of(u);
        Shop.Address a = shop().address(u, req.var("id"));
        s.addresses.remove(a);
        if (a.isDefault && !s.addresses.isEmpty()) {
            s.addresses.get(0).isDefault = true;
        }
        return shop().addressJson(a);
    }

    /** Checks and stores name, phone, region and street. */
    private void fill(Req req, Shop.Address a) {
        String name = req.need("receiverName", "请输入收货人姓名");
        String phone = req.need("receiverCellphone", "请输入手机号");
        if (!Shop.PHONE.matcher(phone).matches()) {
            throw ApiError.bad("请输入正确的手机号");
        }
        String detail = req.need("receiverAddress", "请输入详细地址");
        Long province = req.lng("provinceCode");
        Long city = req.lng("cityCode");
        if (province == null || city == null) {
            throw ApiError.bad("请选择省市");
        }
        shop().fillAddress(a, name, phone, detail, province.intValue(), city.intValue());
    }
}
