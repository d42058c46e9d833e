/*
 * Serializable description of one PDF template field: property class, property name, field name
 * and a font size kept as text.
 */
package com.melritra.erp.template.pdf.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class PdfTemplateField implements Serializable {

    private static final long serialVersionUID = 1L;

    private String propertyClass;

    private String propertyName;

    private String fieldName;

    private String fontSize;
}
