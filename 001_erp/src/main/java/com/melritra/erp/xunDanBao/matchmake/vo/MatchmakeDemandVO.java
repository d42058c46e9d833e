package com.melritra.erp.xunDanBao.matchmake.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class MatchmakeDemandVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer userId;

    private String userName;

    private Integer status;

    private String reason;

    private Boolean online;

    private Date endTime;
}
