package com.melritra.erp.utils.excel;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * One sheet to export: its name, the header titles and the rows, each a list of cell values in
 * the order of the titles.
 */
@Data
public class ExcelData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private List<String> titles;

    /**
     * Rows may be shorter than titles. Missing and null values leave cells empty.
     */
    private List<List<Object>> rows;
}
