// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;

import java.util.List;

/**
 * Menus of the exhibitor self-service system.
 */
public interface SmebAuthServiceExport {

    boolean save(SmebAuth smebAuth);

    boolean update(SmebAuth smebAuth);

    boolean delete(Integer id);

    /** Every menu, flat. */
    List<SmebAuth> menuAll();

    /** Every menu, flat, with its button configuration. */
    List<SmebAuth> menuAllWithButton();

    boolean updateMenuButton(SmebMenuButtonConfiguration smebMenuButtonConfiguration);
}
