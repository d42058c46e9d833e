/*
 * View object of an IP address record with a remark, its creator and createTime as text; Lombok
 * supplies accessors, a builder and both constructors.
 */
package com.melritra.erp.vo.basic;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class LoginIpVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String ip;

    private String remark;

    private String createBy;

    private String createTime;
}
