/*
 * Response holder: a return code, a message and a list of ForceLogoutVersion entries.
 */
package com.torlanix.data.model.appmain;

import java.util.List;

public class ForceLogout {
    public String ReturnCode;
    public String Message;
    public List<ForceLogoutVersion> Data;
}
