// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.vo;

/**
 * View object of the quotation and contract records; it converts as BaseVO does.
 */
public class VO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
