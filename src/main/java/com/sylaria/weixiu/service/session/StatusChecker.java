/*
 * Reports whether AppConfig.BannerConfig has serial-four set to "Y". UserSession.parseUser sets
 * that field from "status_A".
 */
package com.sylaria.weixiu.service.session;

import com.sylaria.weixiu.util.AppConfig;

public class StatusChecker {
    public static boolean isAuthorized() {
        // A null or empty code, any other value, or any exception such as a null BannerConfig, all
        // leave the result false.
        boolean flag = false;
        try {
            if (AppConfig.BannerConfig.getSerialFour() != null && !AppConfig.BannerConfig.getSerialFour().equals("")) {
                String code = AppConfig.BannerConfig.getSerialFour();
                if (code.equals("Y")) flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
