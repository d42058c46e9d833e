// Stand-in for the outside web framework (com.welterix.common), written for this project; see the README.
package com.welterix.common.session;

import java.io.Serializable;
import java.util.List;

/**
 * A logged-in user's session, kept in Redis under the ticket cookie.
 */
public interface Session extends Serializable {

    /**
     * The URLs this session may call; the permission check compares the request path with them.
     */
    List<String> getAuths();
}
