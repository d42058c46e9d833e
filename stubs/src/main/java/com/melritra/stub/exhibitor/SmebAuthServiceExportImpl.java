// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.export.SmebAuthServiceExport;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

/**
 * Menus, in the order of their sort; the button configuration of a menu is kept under the menu's
 * id and laid over the menu by menuAllWithButton.
 */
public class SmebAuthServiceExportImpl implements SmebAuthServiceExport {

    private final Store store;

    public SmebAuthServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public boolean save(SmebAuth smebAuth) {
        store.save(smebAuth);
        return true;
    }

    @Override
    public boolean update(SmebAuth smebAuth) {
        return store.update(smebAuth);
    }

    @Override
    public boolean delete(Integer id) {
        store.delete(SmebMenuButtonConfiguration.class, id);
        return store.delete(SmebAuth.class, id);
    }

    @Override
    public List<SmebAuth> menuAll() {
        List<SmebAuth> menus = store.all(SmebAuth.class);
        menus.sort(Comparator.comparing(SmebAuth::getSort, Comparator.nullsLast(Comparator.naturalOrder())));
        return menus;
    }

    @Override
    public List<SmebAuth> menuAllWithButton() {
        return menuAll().stream().map(menu -> {
            SmebAuth copy = new SmebAuth();
            BeanUtils.copyProperties(menu, copy);
            SmebMenuButtonConfiguration button = store.get(SmebMenuButtonConfiguration.class, menu.getId());
            if (button != null) {
                copy.setButtonEffectStartTime(button.getButtonEffectStartTime());
                copy.setButtonEffectEndTime(button.getButtonEffectEndTime());
            }
            return copy;
        }).collect(Collectors.toList());
    }

    /** The configuration of the menu authId, or of the menu id when authId is not given. */
    @Override
    public boolean updateMenuButton(SmebMenuButtonConfiguration button) {
        Integer authId = button.getAuthId() != null ? button.getAuthId() : button.getId();
        if (store.get(SmebAuth.class, authId) == null) {
            return false;
        }
        button.setId(authId);
        button.setAuthId(authId);
        if (!store.update(button)) {
            store.save(button);
        }
        return true;
    }
}
