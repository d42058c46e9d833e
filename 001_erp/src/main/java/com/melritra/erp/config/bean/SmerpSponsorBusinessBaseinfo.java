/*
 * Holds one sponsor company's base record, mostly text fields in pairs: a Chinese value and an
 * English counterpart with the "En" suffix. Lombok generates accessors, constructors and a
 * builder, and Swagger reads the property annotations to label fields in API docs. Equality and
 * hash codes compare only the fields declared here, not those inherited from BaseBean.
 */
package com.melritra.erp.config.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/*
赞助项目基础数据表bean
 */
@ApiModel
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SmerpSponsorBusinessBaseinfo extends BaseBean {
    /**
     * The all-args constructor takes parameters in declaration order, so adding or reordering
     * fields changes its signature for any direct callers.
     */
    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("公司名")
    private String name;

    @ApiModelProperty("公司英文名")
    private String nameEn;

    @ApiModelProperty("简称")
    private String shortName;

    @ApiModelProperty("简称英文")
    private String shortNameEn;

    @ApiModelProperty("网站")
    private String website;

    @ApiModelProperty("网站英文")
    private String websiteEn;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("地址英文")
    private String addressEn;

    @ApiModelProperty("电话")
    private String tel;

    @ApiModelProperty("电话英文")
    private String telEn;

    @ApiModelProperty("传真")
    private String fax;

    @ApiModelProperty("传真英文")
    private String faxEn;

    /**
     * Unlike most fields, email and its English pair have no Swagger description.
     */
    private String email;

    private String emailEn;

    @ApiModelProperty("收款账户")
    private String receiptBankAccount;

    @ApiModelProperty("收款账户 英文")
    private String receiptBankAccountEn;

    @ApiModelProperty("收款银行")
    private String bank;

    @ApiModelProperty("收款银行 英文")
    private String bankEn;

    @ApiModelProperty("账号")
    private String accounts;

    @ApiModelProperty("账号英文")
    private String accountsEn;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("备注英文")
    private String remarkEn;

    /**
     * Creation and update audit fields are not documented in Swagger; the record keeps the
     * creator's name and id but only the updater's name.
     */
    private Date createTime;

    private String createBy;

    private Integer createById;

    private Date lastUpdateTime;

    private String lastUpdateBy;

    @ApiModelProperty("邮编")
    private String zipCode;

    @ApiModelProperty("邮编英文")
    private String zipCodeEn;

    @ApiModelProperty("财务电话")
    private String financialTel;

    @ApiModelProperty("财务名称")
    private String financialName;

    @ApiModelProperty("财务名字英文")
    private String financialNameEn;

    @ApiModelProperty("财务电话英文")
    private String financialTelEn;

    /**
     * The English and Chinese stamp addresses are stored as separate strings.
     */
    @ApiModelProperty("印章英文地址")
    private String stampUrlEn;

    @ApiModelProperty("印章中文地址")
    private String stampUrlCn;
}
