package com.altevan.wifi.wifipasswordshow.utils;

import app.data.BrandDao;
import app.data.BrandDaoImpl;
import app.data.UserDao;
import app.data.UserDaoImpl;

/**
 * Each DAO is created lazily once per database and then reused.
 */
public final class BrandDatabase_Impl extends BrandDatabase {
  /**
   * volatile lets the unlocked fast-path read see a DAO published inside the synchronized block.
   */
  public volatile BrandDao deviceDao;

  public volatile UserDao passwordDao;

  @Override
  public BrandDao deviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two threads racing past the first check build only one DAO.
        if(deviceDao == null) {
          deviceDao = new BrandDaoImpl(this);
        }
        return deviceDao;
      }
    }
  }

  @Override
  public UserDao passwordDao() {
    if (passwordDao != null) {
      return passwordDao;
    } else {
      synchronized(this) {
        if(passwordDao == null) {
          passwordDao = new UserDaoImpl(this);
        }
        return passwordDao;
      }
    }
  }
}
