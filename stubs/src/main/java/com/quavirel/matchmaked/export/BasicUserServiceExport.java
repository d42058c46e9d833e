// Stand-in for the matchmaking service's Dubbo interface/bean, written for this project; see the README.
package com.quavirel.matchmaked.export;

import com.quavirel.matchmaked.basic.bean.BasicUser;

/**
 * Users of the matchmaking service.
 */
public interface BasicUserServiceExport {

    BasicUser findById(Integer id);
}
