/*
 * Holds one sponsor name / invoice-title record as bilingual text: most Chinese fields have a
 * matching En field, and the finance contact and stamp fields follow the same pattern. It is a
 * plain mutable bean with hand-written accessors, and none of them validate, trim or derive
 * anything, so a getter returns exactly what the last setter stored, null included. The Chinese
 * and English values are independent fields, so setting one never fills or changes its
 * counterpart.
 */
package com.melritra.erp.config.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

/**
  *  冠名名称/发票抬头
 */
public class SponsorBusinessVO extends BaseVO {
    /**
     * 冠名名称/发票抬头表id
     */
    private Integer id;

    /**
     * 名称
     */
    private String name;

    /**
     * 名称英文
     */
    private String nameEn;

    /**
     * 网站简称
     */
    private String shortName;

    /**
     * 网站简称英文
     */
    private String shortNameEn;

    /**
     * 网址
     */
    private String website;

    /**
     * 网址英文
     */
    private String websiteEn;

    /**
     * 地址：中文
     */
    private String address;

    /**
     * 地址：英文
     */
    private String addressEn;

    /**
     * 电话：
     */
    private String tel;

    /**
     * 电话：英文
     */
    private String telEn;

    /**
     * 传真：
     */
    private String fax;

    /**
     * 传真：英文
     */
    private String faxEn;

    /**
     * 邮件：
     */
    private String email;

    /**
     * 邮件：英文
     */
    private String emailEn;

    /**
     * 收款银行账户：
     */
    private String receiptBankAccount;

    /**
     * 收款银行账户英文
     */
    private String receiptBankAccountEn;

    /**
     * 开户银行：
     */
    private String bank;

    /**
     * 开户银行英文
     */
    private String bankEn;

    /**
     * 银行账号：
     */
    private String accounts;

    /**
     * 银行账号英文
     */
    private String accountsEn;

    /**
     * 备注英文
     */
    private String remarkEn;

    /**
     * 邮编：
     */
    private String zipCode;

    /**
     * 邮编英文
     */
    private String zipCodeEn;

    /**
     * Unlike the fields above, the six fields from here on carry ApiModelProperty descriptions, so
     * only they show text in the generated Swagger model; the earlier fields are described in
     * Javadoc alone.
     */
    @ApiModelProperty("财务电话")
    private String financialTel;

    /**
     * The finance fields are declared as tel, name, nameEn, telEn rather than in pairs, and their
     * accessors below keep that order, so find each En partner by name, not by position.
     */
    @ApiModelProperty("财务名称")
    private String financialName;

    @ApiModelProperty("财务名字英文")
    private String financialNameEn;

    @ApiModelProperty("财务电话英文")
    private String financialTelEn;

    /**
     * The stamp pair uses a Cn suffix for the Chinese value instead of the bare name used
     * elsewhere; both are plain strings, and nothing checks that they hold a usable location.
     */
    @ApiModelProperty("印章英文地址")
    private String stampUrlEn;

    @ApiModelProperty("印章中文地址")
    private String stampUrlCn;

    /**
     * The id is a boxed Integer, so it is null on a new instance until setId runs; callers that
     * unbox it must check for null first.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the reference is stored; because String is immutable, later changes elsewhere cannot
     * alter the stored name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortNameEn() {
        return shortNameEn;
    }

    public void setShortNameEn(String shortNameEn) {
        this.shortNameEn = shortNameEn;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsiteEn() {
        return websiteEn;
    }

    public void setWebsiteEn(String websiteEn) {
        this.websiteEn = websiteEn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    /**
     * Phone numbers are kept as strings, so leading zeros, plus signs and separators stay exactly
     * as entered.
     */
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTelEn() {
        return telEn;
    }

    public void setTelEn(String telEn) {
        this.telEn = telEn;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFaxEn() {
        return faxEn;
    }

    public void setFaxEn(String faxEn) {
        this.faxEn = faxEn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailEn() {
        return emailEn;
    }

    public void setEmailEn(String emailEn) {
        this.emailEn = emailEn;
    }

    /**
     * The receipt account, the bank and the account number are three separate fields, and nothing
     * here keeps them consistent with one another.
     */
    public String getReceiptBankAccount() {
        return receiptBankAccount;
    }

    public void setReceiptBankAccount(String receiptBankAccount) {
        this.receiptBankAccount = receiptBankAccount;
    }

    public String getReceiptBankAccountEn() {
        return receiptBankAccountEn;
    }

    public void setReceiptBankAccountEn(String receiptBankAccountEn) {
        this.receiptBankAccountEn = receiptBankAccountEn;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankEn() {
        return bankEn;
    }

    public void setBankEn(String bankEn) {
        this.bankEn = bankEn;
    }

    /**
     * The account number is a string rather than a number, so long digit runs never overflow and
     * leading zeros are kept.
     */
    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getAccountsEn() {
        return accountsEn;
    }

    public void setAccountsEn(String accountsEn) {
        this.accountsEn = accountsEn;
    }

    /**
     * Only the English remark is declared in this class; its accessors store and return the value
     * as given, like the rest.
     */
    public String getRemarkEn() {
        return remarkEn;
    }

    public void setRemarkEn(String remarkEn) {
        this.remarkEn = remarkEn;
    }

    /**
     * Postal codes are strings for the same reason as the account number, so leading zeros are
     * kept.
     */
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCodeEn() {
        return zipCodeEn;
    }

    public void setZipCodeEn(String zipCodeEn) {
        this.zipCodeEn = zipCodeEn;
    }

    public String getFinancialTel() {
        return financialTel;
    }

    public void setFinancialTel(String financialTel) {
        this.financialTel = financialTel;
    }

    public String getFinancialName() {
        return financialName;
    }

    public void setFinancialName(String financialName) {
        this.financialName = financialName;
    }

    public String getFinancialNameEn() {
        return financialNameEn;
    }

    public void setFinancialNameEn(String financialNameEn) {
        this.financialNameEn = financialNameEn;
    }

    public String getFinancialTelEn() {
        return financialTelEn;
    }

    public void setFinancialTelEn(String financialTelEn) {
        this.financialTelEn = financialTelEn;
    }

    /**
     * These two getters return the stamp locations as stored; nothing here resolves or loads them.
     */
    public String getStampUrlEn() {
        return stampUrlEn;
    }

    public void setStampUrlEn(String stampUrlEn) {
        this.stampUrlEn = stampUrlEn;
    }

    public String getStampUrlCn() {
        return stampUrlCn;
    }

    public void setStampUrlCn(String stampUrlCn) {
        this.stampUrlCn = stampUrlCn;
    }
}
