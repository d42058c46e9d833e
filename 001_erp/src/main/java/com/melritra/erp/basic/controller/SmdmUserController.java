/*
 * Handles user sign-in, sign-out and account upkeep over HTTP. Login takes the ticket cookie and
 * posts it to the SSO address configured as ssoAuth to get a user id. It then builds role,
 * permission and menu data from the role and auth services, caches a UserSession in redisManager
 * under the ticket, and returns user, auth and menu views. Logout and the no-role branch of login
 * share two helpers: cleanTicket, which asks the same SSO address to end the ticket, and
 * cleanCookie, which overwrites the ticket cookie. The remaining endpoints create, edit, disable,
 * reset and list users, and keep each user's role in a separate user-role record.
 */
package com.melritra.erp.basic.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmDepartment;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.bean.SmerpAuth;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.service.SmdmDepartmentService;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.basic.service.SmerpAuthService;
import com.melritra.erp.basic.service.SmerpRoleAuthService;
import com.melritra.erp.basic.service.SmerpRoleService;
import com.melritra.erp.basic.service.SmerpUserRoleService;
import com.melritra.erp.basic.vo.AuthVO;
import com.melritra.erp.basic.vo.UserAndAuthsVO;
import com.melritra.erp.basic.vo.UserVO;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.ErpAPIUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: SmdmUserController</p>
 */
@RestController
@Api(tags = "用户管理")
public class SmdmUserController extends BaseController {
	@Autowired
	private SmdmUserService userService;
	@Autowired
	private SmerpAuthService authService;
	@Autowired
	private SmerpUserRoleService userRoleService;
	@Autowired
	private SmerpRoleAuthService roleAuthService;
	@Autowired
	private SmerpRoleService roleService;
	@Autowired
	private SmdmDepartmentService departmentService;

	/**
	 * <p>Title: login</p>
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "登录接口", httpMethod = "GET", notes = "用户登录")
	public Resp<UserAndAuthsVO> login() throws IOException {
		// The ticket from the cookie serves two purposes: it is the SSO credential, and it is the
		// key under which the session is cached in redisManager further down.
		String ticket = getCookie();
		URL url = new URL(YmlConfigUtil.getConfigByKey("ssoAuth"));
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setUseCaches(false);
        httpConn.setRequestMethod("POST");
        // The body is form-style text, for example ticket=abc&action=auth. cleanTicket posts the
        // same shape to the same URL but with action=logout.
        String param = "ticket="+ticket+"&action=auth";
        DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
        dos.writeBytes(param);
        dos.flush();
        dos.close();
        BufferedReader rd = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
        // Only the first line of the reply is read, so the whole JSON answer must arrive on one
        // line for parseObject to see all of it.
        String result = rd.readLine();
        logger.debug("result================>" + result);
        rd.close();
        JSONObject resultObj = JSON.parseObject(result);
        Resp resultResp = JSON.toJavaObject(resultObj, Resp.class);
        // Any code other than the string 200, including a missing code, ends the login as an
        // expired session before the user table is queried.
        if(!"200".equals(resultResp.getCode())){
        	return RespBulider.sessionExpire();
        }
        SmdmUser user = new SmdmUser();
        // The SSO reply carries the user id as its data. The cast expects JSON to have produced an
        // Integer, and the full record is then reloaded by that id.
        user.setId((Integer)resultResp.getData());
	    user = userService.findSmdmUserById(user.getId());
	    if (null == user) {
	        return RespBulider.failure();
		}
	    Integer roleId = userRoleService.findRoleIdByUserId(user.getId());
	    // A user with no role, or a role id below 1, is signed out. If the SSO logout call fails
	    // the reply is 501. Otherwise the cached session and the cookie are cleared and 800 is
	    // returned.
	    if(roleId==null||roleId<1) {
	    	if(this.cleanTicket(ticket)) {
	    		return RespBulider.error("501");
			}
	    	redisManager.remove(ticket);
			this.cleanCookie();
	    	return RespBulider.error("800");
	    }
	    
	    List<Integer> list = roleAuthService.findAuthIdByRoleId(roleId);
	    // A role with no auth ids also answers 800, but this branch neither ends the ticket nor
	    // clears the cookie.
	    if(CollectionUtils.isEmpty(list)) {
	    	return RespBulider.failure("800");
	    }
	    // authVos is built from auths here, before menuAuths are appended at the session step. So
	    // the response's auths list leaves out menu entries, while the session's URL list includes
	    // them.
	    List<SmerpAuth> auths = authService.findByIds(list);
	    List<AuthVO> authVos = new ArrayList<AuthVO>();
		for(SmerpAuth auth : auths) {
			AuthVO vo = new AuthVO();
			vo.conversion(auth);
			authVos.add(vo);
		}
		
	    List<SmerpAuth> menuAuths = authService.findMenuByIds(list);
	    List<AuthVO> vos = new ArrayList<AuthVO>();
	    List<AuthVO> menus = new ArrayList<AuthVO>();
	    for(SmerpAuth auth : menuAuths) {
			AuthVO vo = new AuthVO();
			vo.conversion(auth);
			vos.add(vo);
		}
	    // Only entries with a null or non-positive pid become top-level menus. Each one gets its
	    // child list from ErpAPIUtil.iterateMenus, looked up by its own id across all menu
	    // entries.
	    for(AuthVO vo : vos) {
			if(vo.getPid()==null||vo.getPid()<=0) {
				List<AuthVO> iterateMenus = ErpAPIUtil.iterateMenus(vos, vo.getId());
				vo.setList(iterateMenus);
				menus.add(vo);
			}
		}
	 
		SmerpRole role = roleService.queryObject(roleId);
		user.setRoleId(roleId);
    	user.setRoleName(role.getName());
    	UserSession userSession = user.conversion();
    	auths.addAll(menuAuths);
    	userSession.setAuths(auths.stream().map(v->v.getUrl()).collect(Collectors.toList()));
    	userSession.setLevel(role.getLevel());
    	userSession.setExhibitionIds(role.getExhibitionIds());
    	userSession.setRoleId(roleId);
    	// Admin status is tied to role id 1; any other role id sets admin to false.
    	userSession.setAdmin(roleId.intValue()==1);
    	userSession.setAgent(role.getAgent());
    	userSession.setAgentAdmin(role.getAgentAdmin());
		userSession.setStatisticsLevel(role.getStatisticsLevel());
    	userSession.setDepartmentId(role.getDepartmentId());
    	// The session is stored under the ticket with an expiry value of 4*60*60 = 14400.
    	redisManager.set(ticket, userSession,4*60*60L);
	    UserVO userVo = new UserVO();
	    userVo.conversion(user);
	    // The birthday is set after conversion, so the DateUtil.toDateShort form is the one
	    // returned.
	    userVo.setBirthday(DateUtil.toDateShort(user.getBirthday()));
	    userVo.setRoleLevel(role.getLevel());
		userVo.setStatisticsLevel(role.getStatisticsLevel());
		userVo.setAgentFlag(role.getAgent());
	    UserAndAuthsVO vo = new UserAndAuthsVO();
	    vo.setUser(userVo);
	    vo.setAuths(authVos);
	    vo.setMenuAuths(menus);
        return RespBulider.success(vo);
	}
	/**
	 * <p>Title: logout</p>
	 * @return
	 */
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "注销接口", httpMethod = "POST", notes = "用户注销")
	public Resp logout() throws IOException {
		Resp resp = new Resp();
		String ticket = getCookie();
		// Without a ticket cookie there is nothing to end, so logout succeeds without calling the
		// SSO server.
		if(ticket==null) {
			return resp.success();
		}
        // The cookie and cached session are cleared only after the SSO server confirms logout. If
        // it does not confirm, the reply is 501 and both stay in place.
        if(this.cleanTicket(ticket)) {
			return resp.error("501");
		}
		this.cleanCookie();
		redisManager.remove(ticket);
		return resp.success();
	}
	
	/**
	 * Returns true on failure: the result is true whenever the SSO reply code is anything but 200,
	 * and callers treat true as an error.
	 */
	private boolean cleanTicket(String ticket) throws IOException {
		URL url = new URL(YmlConfigUtil.getConfigByKey("ssoAuth"));
        HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setUseCaches(false);
        httpConn.setRequestMethod("POST");
        String param = "ticket="+ticket+"&action=logout";
        DataOutputStream dos = new DataOutputStream(httpConn.getOutputStream());
        dos.writeBytes(param);
        dos.flush();
        dos.close();
        BufferedReader rd = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
        String result = rd.readLine();
        logger.debug("result================>" + result);
        rd.close();
        JSONObject resultObj = JSON.parseObject(result);
        Resp respResult = JSON.toJavaObject(resultObj, Resp.class);
        return !"200".equals(respResult.getCode());
	}
	
	/**
	 * <p>Title: findUserById</p>
	 * @param id
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "根据id查询用户", httpMethod = "GET", notes = "根据id查询用户")
	public Resp findUserById(@ApiParam(required = true, value = "用户id") Integer id) {
		SmdmUser user = userService.findSmdmUserById(id);
		// Role fields come from the user-role link. A user with no link gets a null role id and
		// name.
		SmerpUserRole userRole = userRoleService.findByUserId(user.getId());
		if(userRole != null){
			SmerpRole role = roleService.queryObject(userRole.getRoleId());
			user.setRoleId(role.getId());
			user.setRoleName(role.getName());
		} else {
			user.setRoleId(null);
			user.setRoleName(null);
		}
		UserVO vo = new UserVO();
		vo.conversion(user);
		return RespBulider.success(vo);
	}

	/**
	 * <p>Title: modifyPasswd</p>
	 * @param password
	 * @param newPassword
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "修改密码", httpMethod = "POST", notes = "用户修改密码")
	public Resp modifyPasswd(@ApiParam(required = true, value = "旧密码") String password, @ApiParam(required = true, value = "新密码") String newPassword) {
	    if(StringUtil.isEmpty(password) || StringUtil.isEmpty(newPassword)) {
	    	return RespBulider.badParameter();
	    }
	    // Using the old password as the new one is refused with 5151 before the service is called.
	    if(password.equals(newPassword)) {
	    	return RespBulider.error("5151");
	    }
        UserSession session = getSession();
        SmdmUser user = new SmdmUser();
        // The id comes from the session, not the request, so the change applies to the signed-in
        // user. The old password is passed to modifyPasswd separately, and a false result becomes
        // a failure response.
        user.setId(session.getUserId());
        user.setPassword(newPassword);
        Boolean result = userService.modifyPasswd(user, password);
        if (!result) {
            return RespBulider.failure();
		}
		return RespBulider.success();
	}
	
	/**
	 * <p>Title: resetPasswd</p>
	 * @param id
	 * @return
	 */
	@GetMapping
	@ApiOperation(value = "重置密码", httpMethod = "GET", notes = "重置密码")
	public Resp resetPasswd(@ApiParam(required = true, value = "用户id") Integer id) {
		Resp resp = new Resp();
		Boolean result = userService.resetPasswd(id);
        if (!result) {
            return resp.failure();
		}
		return resp.success();
	}

	/**
	 * <p>Title: isExist</p>
	 * @param userName
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "检查账号是否存在", httpMethod = "GET", notes = "检查账号是否存在")
	public Resp isExist(@ApiParam(required = true, value = "用户名") String userName) {
		Resp resp = new Resp();
		SmdmUser user = new SmdmUser();
		user.setUsername(userName);
		List<SmdmUser> users = userService.selectByModel(user);
		// Any non-empty result counts as taken; an empty or null list gives false.
		if(!CollectionUtils.isEmpty(users)) {
			return resp.success(Boolean.TRUE);
		}
		return resp.success(Boolean.FALSE);
	}

	/**
	 * <p>Title: createUser</p>
	 * @param user
	 * @return
	 */
	@PostMapping
    @ApiOperation(value = "新增用户", httpMethod = "POST", notes = "新增用户")
	public Resp createUser(@ModelAttribute SmdmUser user) {
		// Username, name, department id and role id are all required; if any one is missing the
		// request gets a bad-parameter response.
		if(StringUtil.isEmpty(user.getUsername())|| StringUtil.isEmpty(user.getName())
                ||null == user.getDepartmentId()|| null == user.getRoleId()) {
		    return RespBulider.badParameter();
        }
        //判断用户是否重复
        SmdmUser userName = new SmdmUser();
        userName.setUsername(user.getUsername());
        // The department name is copied onto the user when the department is found. An unknown
        // department id is not rejected and leaves the name as sent.
        SmdmDepartment department = departmentService.queryObject(user.getDepartmentId());
        if(department!=null) {
        	user.setDepartmentName(department.getName());
		}
        List<SmdmUser> users = userService.selectByModel(userName);
        // A username that selectByModel already returns is refused with 5152.
        if(!CollectionUtils.isEmpty(users)) {
            return RespBulider.error("5152");
        }
        // supplementBasic runs before the insert. The user-role link then uses the user.getId()
        // read after createUser returns, together with the current session.
        supplementBasic(user);
		userService.createUser(user);
		SmerpUserRole userRole = new SmerpUserRole();
		userRole.setUserId(user.getId());
		userRole.setRoleId(user.getRoleId());
		userRoleService.createUserRole(userRole,getSession());
		return RespBulider.success();
	}

	/**
	 * <p>Title: removeUser</p>
	 * @param id
	 * @return
	 */
	@GetMapping
    @ApiOperation(value = "删除用户", httpMethod = "GET", notes = "删除用户")
	public Resp removeUser(@ApiParam(required = true, value = "用户id") Integer id) {
        if (null == id) {
        return RespBulider.badParameter();
        }
	    // Removal goes through disabledUser, and its boolean result maps to success or failure.
	    return userService.disabledUser(id) ? RespBulider.success() : RespBulider.failure();
	}

    /**
     * <p>Title: batchRemove</p>
     * @param ids
     * @return
     */
    @PostMapping
    @ApiOperation(value = "批量删除用户", httpMethod = "POST", notes = "批量删除用户")
    public Resp batchRemove(@ApiParam(required = true, value = "id数组") Integer[] ids) {
        // A null or empty id array gets a bad-parameter response. Otherwise the ids go to
        // batchDisabledUser as one list.
        if (ArrayUtil.isEmpty(ids)) {
        return RespBulider.badParameter();
        }
        return userService.batchDisabledUser(Arrays.asList(ids)) ? RespBulider.success() : RespBulider.failure();
    }

	/**
	 * <p>Title: modifyUser</p>
	 * @param user
	 * @return
	 */
	@PostMapping
	@ApiOperation(value = "修改用户", httpMethod = "POST", notes = "修改用户")
	public Resp modifyUser(@ModelAttribute SmdmUser user) {
		if(null == user.getId()){
			return RespBulider.badParameter();
		}
		supplementLastUpdate(user);
		if(user.getDepartmentId()!=null) {
			SmdmDepartment department = departmentService.queryObject(user.getDepartmentId());
			if(department!=null) {
				user.setDepartmentName(department.getName());
			}
		}
		SmerpUserRole userRole = new SmerpUserRole();
		userRole.setUserId(user.getId());
		userRole.setRoleId(user.getRoleId());
		// The role link is updated first. When no row is affected, a new link is created instead,
		// so a user without a link gets one.
		int isSucess = userRoleService.updateByUserId(userRole,getSession());
		if(isSucess <= 0 ) {
			userRoleService.createUserRole(userRole,getSession());
		}
		// The role id is cleared so the user update does not carry it; the role is held only by
		// the user-role link written above.
		user.setRoleId(null);
		return userService.modifyUser(user) ? RespBulider.success() : RespBulider.failure();
	}

	/**
	 * <p>Title: userList</p>
	 * @param user
	 * @return
	 */
	@GetMapping
    @ApiOperation(value = "用户列表-分页", httpMethod = "GET", notes = "用户列表-分页")
	public Resp<PageInfo> userList(@ModelAttribute SmdmUser user) {
		Resp<PageInfo> resp = new Resp();
		// The enable filter is forced to ErpConstant.ENABLE, overriding any value the caller sent.
		user.setEnable(ErpConstant.ENABLE);
		PageInfo<SmdmUser> page = userService.selectPageByModel(user);
		List<UserVO> vos = new ArrayList<UserVO>();
		for(SmdmUser pUser : page.getList()) {
			UserVO vo = new UserVO();
        	vo.conversion(pUser);
        	vos.add(vo);
		}
        // PageInfoUtil.conversion receives the source page, a new PageInfo and the converted
        // views. The raw List cast lets the UserVO list pass where the element type differs.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return resp.success(pageInfo);
	}

	/**
	 * <p>Title: userAll</p>
	 * @param user
	 * @return
	 */
	@GetMapping
	@ExculdeSecurity
    @ApiOperation(value = "用户列表", httpMethod = "GET", notes = "用户列表")
	public Resp<List<UserVO>> userAll(@ModelAttribute SmdmUser user) {
		// Uses the same enable filter as userList but without paging, through queryList.
		user.setEnable(ErpConstant.ENABLE);
		List<SmdmUser> users = userService.queryList(user);
		List<UserVO> vos = new ArrayList<UserVO>();
		for(SmdmUser dt : users) {
			UserVO vo = new UserVO();
			vo.conversion(dt);
			vos.add(vo);
		}
		return RespBulider.success(vos);
	}

	/**
	 * <p>Title: disabledList</p>
	 * @param user
	 * @return
	 */
	@ExculdeSecurity
	@GetMapping
    @ApiOperation(value = "已删除用户列表", httpMethod = "GET", notes = "已删除用户列表")
	public Resp<PageInfo> disabledList(@ModelAttribute SmdmUser user) {
		// Lists records whose enable flag is ErpConstant.DISABLED, with the same paging and
		// conversion as userList.
		user.setEnable(ErpConstant.DISABLED);
        PageInfo<SmdmUser> page = userService.selectPageByModel(user);
        List<UserVO> vos = new ArrayList<UserVO>();
		for(SmdmUser dt : page.getList()) {
			UserVO vo = new UserVO();
			vo.conversion(dt);
			vos.add(vo);
		}
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
	}
	
	private void cleanCookie() {
		// Sends a ticket cookie with a null value on path / and the configured domain. Max age -1
		// makes it a browser-session cookie. The cached session is removed separately by the
		// callers.
		Cookie cookie = new Cookie("ticket", null);
        cookie.setPath("/");
        cookie.setMaxAge(-1);
        cookie.setDomain(YmlConfigUtil.getConfigByKey("domain"));
        response.addCookie(cookie);
	}
}
