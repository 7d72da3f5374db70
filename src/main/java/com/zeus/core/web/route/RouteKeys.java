/*
 * Holds the single key URL, whose name() WebFragmentImpl uses as a Bundle argument key.
 */
package com.zeus.core.web.route;

public enum RouteKeys {
    URL

}
