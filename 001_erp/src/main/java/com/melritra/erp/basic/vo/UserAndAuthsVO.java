/*
 * Bundles one user with two permission lists, auths and menuAuths.
 */
package com.melritra.erp.basic.vo;

import com.melritra.common.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class UserAndAuthsVO extends BaseVO {

    private static final long serialVersionUID = 6585022644722918554L;
    private UserVO user;
    /**
     * These empty, non-null lists survive only the no-arg constructor; the other constructor and
     * the setters store what they are given, null included, and getters hand back the held list
     * itself, so a caller's changes show here.
     */
    private List<AuthVO> auths = new ArrayList<AuthVO>();
    private List<AuthVO> menuAuths = new ArrayList<AuthVO>();

    public UserAndAuthsVO() {
    }

    public UserAndAuthsVO(UserVO user, List<AuthVO> auths, List<AuthVO> menuAuths) {
        this.user = user;
        this.auths = auths;
        this.menuAuths = menuAuths;
    }

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }

    public List<AuthVO> getAuths() {
        return auths;
    }

    public void setAuths(List<AuthVO> auths) {
        this.auths = auths;
    }

    public List<AuthVO> getMenuAuths() {
        return menuAuths;
    }

    public void setMenuAuths(List<AuthVO> menuAuths) {
        this.menuAuths = menuAuths;
    }
}
