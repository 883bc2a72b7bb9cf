/*
 * Adapts a mediated splash ad to the RewardAdBase lifecycle. load() checks the code id, container,
 * activity and busy flags, starts a new request in init(), and asks the LoginListener held in
 * splashLoader to fetch an ad for the code id. The SDK's load and display callbacks come back
 * through two anonymous listeners. Each one clears the loading flag where it applies, sends an
 * event through EventParams or Logger, and passes the outcome to the AdCallback from
 * getReporter(). showAd() puts a ready ad into the container and reports the show; dismiss and
 * skip both lead to onAdClosed(), which reports the close and releases the loader. Every report
 * reads requestId, appId, codeId and startTime, so init() must run before any callback uses them.
 */
package app.ads.mediation.adapter.splash;

import ads.adapter.impl.RewardAdBase;
import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import java.util.Objects;

import org.bun.mittmdid.help.MiitHelper;

import meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util.DigestUtils;
import meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util.StringNormalizer;
import app.ads.loader.LoginListener;
import ad.report.event.AdLoadReporter;
import app.analytics.params.keys.StringDecoder;
import app.storage3.KvStore;
import app.util.RandomStrings;
import app.analytics.events.EventParams;
import app.analytics.events.Logger;
import app.ads.controller.AdCallback;

public final class AppInfo extends RewardAdBase{
  /**
   * Set by init() from its second argument and sent as the app id in the close, show, click,
   * impression and load reports.
   */
  public String appId;
  /**
   * Set by init() from its first argument; it is passed through normalize$default before every
   * report or log.
   */
  public String codeId;
  /**
   * Wall-clock milliseconds taken in init(). Each report subtracts it from the current time, so a
   * callback firing 1500 ms after init() reports 1500.
   */
  public long startTime;
  /**
   * Digest of a random 10-character string joined with startTime, made again on every init(); null
   * when the digest throws.
   */
  public String requestId;
  /**
   * Shared by load(), showAd() and every listener callback to reach the loaded GMSplashAd.
   * onAdClosed() sets it to null, so the next load() builds a new loader.
   */
  public LoginListener splashLoader;
  
  /**
   * 广告关闭后的公共处理
   */
  public final void onAdClosed() {
    // Reads the eCPM, network rit id, network name and bidding type from getShowEcpm() of the
    // current ad, with each one null if the loader, ad or info is missing. It then reports the
    // close, passes the raw eCPM string and rit id to the callback, and destroys the loader.
    GMSplashAd splashAd = null;
    if (splashLoader != null) {
      splashAd = splashLoader.getSplashAd();
    }

    // Measured from init(), not from when the ad appeared, so it covers both load and display
    // time.
    long loadTime = System.currentTimeMillis() - startTime;

    GMAdEcpmInfo ecpmInfo = splashAd != null ? splashAd.getShowEcpm() : null;
    String ecpm = ecpmInfo != null ? ecpmInfo.getPreEcpm() : null;
    GMAdEcpmInfo ritInfo = splashAd != null ? splashAd.getShowEcpm() : null;
    String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
    GMAdEcpmInfo biddingInfo = splashAd != null ? splashAd.getShowEcpm() : null;
    Integer reqBiddingType = biddingInfo != null ? biddingInfo.getReqBiddingType() : null;

    // 上传事件统计
    String reqIdValue = this.requestId;
    String appIdValue = this.appId;
    String codeIdValue = StringNormalizer.normalize$default(this.codeId, false, 2, null);
    String ritIdValue = ritId;
    GMAdEcpmInfo adnInfo = splashAd != null ? splashAd.getShowEcpm() : null;
    String adnName = adnInfo != null ? adnInfo.getAdnName() : null;
    String adn = this.normalize(adnName, 1);
    Integer sourceType = this.mapCode(1);
    String adSource = sourceType != null ? sourceType.toString() : null;
    String oaid = MiitHelper.getOAID();
    // parseEcpm returns null for text that is not a number, so ecpmValue can be null even when
    // ecpm is set.
    Double ecpmValue = ecpm != null ? (Double)this.parseEcpm(ecpm) : null;
    // Bidding types 1 and 2 both give 1; null or any other type gives 0.
    Integer isBidding = reqBiddingType != null && reqBiddingType == 1 ? 1 : (reqBiddingType != null && reqBiddingType == 2 ? 1 : 0);
    EventParams.reportClose(reqIdValue, appIdValue, codeIdValue, Long.valueOf(loadTime), ritIdValue, adn, adSource, StringDecoder.decode(""), null, oaid, ecpmValue, isBidding, 256, null);

    AdLoadReporter adLoadReporter = this.getReporter();
    if (adLoadReporter != null) {
      AdCallback callback = adLoadReporter.getCallback();
      if (callback != null) {
        callback.onAdClose(ecpm, ritId);
      }
    }

    LoginListener nilSplashAdIdValue = this.splashLoader;
    if (nilSplashAdIdValue != null) {
      nilSplashAdIdValue.destroy();
    }

    // Clearing the field last means a later load() cannot find this closed ad and show it again.
    this.splashLoader = null;
  }

  /**
   * Begins a new request: stores both ids, takes startTime, and hashes a random string plus that
   * time into requestId, so the id depends on both parts.
   */
  public final void init(String idcode, String adId) {
    
    this.appId = adId;
    this.codeId = idcode;
    this.startTime = System.currentTimeMillis();

    String origString = RandomStrings.randomString(10) + startTime;
    String requestIdValue;
    try {
      requestIdValue = DigestUtils.digest(origString);
    } catch (Exception e) {
      requestIdValue = null;
    }
    this.requestId = requestIdValue;
  }

  @Override
  public void load() {

    String idcode = getCodeId();
    // Without a code id or container the call returns before the loading flag is set, so a later
    // load() can try again.
    if (idcode == null || getContainer() == null) {
      return;
    }

    Activity foregroundActivity = getActivity();
    if (foregroundActivity == null) {
      return;
    }

    LoginListener loader = this.splashLoader;
    GMSplashAd cachedAd;
    // The assignment inside the condition only runs when loader is non-null, so cachedAd is read
    // only after it is set.
    boolean isSplashAdReady = loader != null && (cachedAd = loader.getSplashAd()) != null && cachedAd.isReady();

    if (isSplashAdReady) {
      // An ad that was loaded earlier and is still ready is shown at once with showAd(true), and
      // no new request is made.
      showAd(true);
      return;
    }

    if (isFinished()) return;
    
    if (isLoading()) return;
    
    // Set before the request so that a second load() returns at isLoading() until a load callback
    // clears the flag.
    setLoading(true);  // loading flag

    // Both arguments come from getCodeId(), so codeId and appId get the same value here. The call
    // also resets startTime and requestId for this request.
    init(getCodeId(), idcode);

    LoginListener loginListener = this.splashLoader;
    
    // The loader is built only once and kept. If one exists, for example after a load whose ad is
    // not ready, it is reused with its first listeners.
    if (loginListener == null) {
                    
      loginListener = new LoginListener(foregroundActivity, 
                false, 
                new GMSplashAdLoadCallback() {
                  //广告加载超时
                  @Override
                  public void onAdLoadTimeout() {  
                    // A timeout clears the loading flag and tells the callback the load failed.
                    // Unlike onSplashAdLoadFail, it sends no EventParams load report.
                    AppInfo.this.setLoading(false);
                    Logger.log(StringDecoder.decode(""), StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onLoadFail();
                      }
                    }
                  }
                  
                  //广告加载失败
                  @Override
                  public void onSplashAdLoadFail(AdError adError) {
                    AppInfo.this.setLoading(false);
                    long loadTime = System.currentTimeMillis() - AppInfo.this.startTime;
                    Logger.log(StringDecoder.decode(""), StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);

                    /** 上传事件统计 */
                    String reqIdValue = AppInfo.this.requestId;
                    String appIdValue =  AppInfo.this.appId;
                    String codeIdValue = StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null);
                    Long epvValue = loadTime;
                    // The SDK error code is sent as text; an error with code 20001 is reported as
                    // "20001".
                    String errorInfoStr = String.valueOf(adError.code);
                    String errorInfo = errorInfoStr == null ? StringDecoder.decode("") : errorInfoStr;
                    String oaid = MiitHelper.getOAID();
                    String adType = StringDecoder.decode("");
                    
                    // The load report uses the same call for success and failure, and only
                    // errorInfo carries the outcome.
                    EventParams.reportLoad(reqIdValue, appIdValue, codeIdValue, epvValue, errorInfo, null, oaid, adType, null, null, 800, null);
      
                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onLoadFail();
                      }
                    }
                  }
                  
                  // 广告源加载成功
                  @Override
                  public void onSplashAdLoadSuccess() {
                    // Clearing the flag first lets code run from onLoadSuccess call load() again
                    // without being blocked.
                    AppInfo.this.setLoading(false);
                    long loadTime = System.currentTimeMillis() - AppInfo.this.startTime;
                    Logger.log(StringDecoder.decode(""), StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);

                    // 上传事件统计
                    String reqIdValue = AppInfo.this.requestId;
                    String appIdValue =  AppInfo.this.appId;
                    String codeIdValue = StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null);
                    long epvValue = loadTime;
                    String errorInfo = StringDecoder.decode("");
                    String oaid = MiitHelper.getOAID();
                    String adType = StringDecoder.decode("");
                    
                    EventParams.reportLoad(reqIdValue, appIdValue, codeIdValue, Long.valueOf(epvValue), errorInfo, null, oaid, adType, null, null, 800, null);
    
                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onLoadSuccess();
                      }
                    }
                    
                    // The ad is shown automatically only when isEnabled() is true. Otherwise it
                    // stays in splashLoader, and a later load() shows it through the ready check.
                    if (AppInfo.this.isEnabled()) {
                      AppInfo.this.showAd(false);
                    }
                  }
                },
                new GMSplashAdListener() {
                  //广告点击
                  @Override
                  public void onAdClicked() {
                    // The ad is read from splashLoader when the click happens. If the loader was
                    // already cleared, every ad field in the report is null and isBidding is 0.
                    LoginListener loginListener = AppInfo.this.splashLoader;
                    GMSplashAd splashAd = loginListener != null ? loginListener.getSplashAd() : null;
                    long loadTime = System.currentTimeMillis() - AppInfo.this.startTime;

                    GMAdEcpmInfo biddingInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    Integer reqBiddingType = biddingInfo != null ? biddingInfo.getReqBiddingType() : null;

                    String reqIdValue = AppInfo.this.requestId;
                    String appIdValue =  AppInfo.this.appId;
                    String codeIdValue = StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null);
                    GMAdEcpmInfo ritInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                    long epvValue = loadTime;
                    String ritIdValue = ritId;
                    GMAdEcpmInfo adnInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String adn = adnInfo != null ? adnInfo.getAdnName() : null;
                    adn = AppInfo.this.normalize(adn,1);
                    Integer sourceType = AppInfo.this.mapCode(1);
                    String adSource = sourceType != null ? sourceType.toString() : null;
                    
                    String oaid = MiitHelper.getOAID();
                    GMAdEcpmInfo ecpmInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String ecpmStr = ecpmInfo != null ? ecpmInfo.getPreEcpm() : null;
                    Double ecpm = ecpmStr != null ? AppInfo.this.parseEcpm(ecpmStr) : null;
                    Integer isBidding = reqBiddingType != null && (reqBiddingType == 1 || reqBiddingType == 2) ? 1 : 0;

                    // Unlike the close and show reports, clicks and impressions put the eCPM and
                    // bidding values later in the argument list.
                    EventParams.reportClick(reqIdValue, appIdValue, codeIdValue, Long.valueOf(epvValue), ritIdValue, adn, adSource,
                            StringDecoder.decode(""), null, oaid, null, null, null, ecpm, isBidding, 7424, null);

                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onClick();
                      }
                    }
                  }

                  //广告关闭
                  @Override
                  public void onAdDismiss() {
                    // Dismiss and skip both go to onAdClosed(). If both fire, the second call
                    // finds splashLoader null and reports with null ad fields.
                    AppInfo.this.onAdClosed();
                  }

                  //广告展示
                  @Override
                  public void onAdShow() {
                    // Builds the same fields as the click report, again reading the ad from
                    // splashLoader when the impression happens.
                    LoginListener loginListener = AppInfo.this.splashLoader;
                    GMSplashAd splashAd = loginListener != null ? loginListener.getSplashAd() : null;
                    long loadTime = System.currentTimeMillis() - AppInfo.this.startTime;

                    GMAdEcpmInfo biddingInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    Integer reqBiddingType = biddingInfo != null ? biddingInfo.getReqBiddingType() : null;

                    // 上传事件统计
                    String reqIdValue = AppInfo.this.requestId;
                    String appIdValue =  AppInfo.this.appId;
                    String codeIdValue = StringNormalizer.normalize$default(AppInfo.this.codeId, false, 2, null);
                    GMAdEcpmInfo ritInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String ritId = ritInfo != null ? ritInfo.getAdNetworkRitId() : null;
                    long epvValue = loadTime;
                    String ritIdValue = ritId;
                    GMAdEcpmInfo adnInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String adn = adnInfo != null ? adnInfo.getAdnName() : null;
                    adn = AppInfo.this.normalize(adn,1);
                    Integer sourceType = AppInfo.this.mapCode(1);
                    String adSource = sourceType != null ? sourceType.toString() : null;

                    String oaid = MiitHelper.getOAID();
                    GMAdEcpmInfo ecpmInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                    String ecpmStr = ecpmInfo != null ? ecpmInfo.getPreEcpm() : null;
                    Double ecpm = ecpmStr != null ? AppInfo.this.parseEcpm(ecpmStr) : null;
                    Integer isBidding = reqBiddingType != null && (reqBiddingType == 1 || reqBiddingType == 2) ? 1 : 0;

                    EventParams.reportImpression(reqIdValue, appIdValue, codeIdValue, Long.valueOf(epvValue), ritIdValue, adn, adSource,
                            StringDecoder.decode(""), null, oaid, null, null, null, ecpm, isBidding, 7424, null);

                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onShow();
                      }
                    }
                  }

                  //广告展示失败
                  @Override
                  public void onAdShowFail(AdError adError) {
                    // A show failure only notifies the callback. It sends no report and keeps the
                    // loader, so the ad stays in splashLoader.
                    AdLoadReporter adLoadReporter = AppInfo.this.getReporter();
                    if (adLoadReporter != null) {
                      AdCallback callback = adLoadReporter.getCallback();
                      if (callback != null) {
                        callback.onShowFail();
                      }
                    }
                  }
                  
                  //广告跳过或倒计时结束回调
                  @Override
                  public void onAdSkip() {
                    AppInfo.this.onAdClosed();
                  }
                });
    
      this.splashLoader = loginListener;
    }

    // Starts the request for idcode on the loader, whether it was just built or reused.
    loginListener.login(idcode);

    // Logged right after the request is issued, before any load callback can run.
    Logger.log(StringDecoder.decode(""), StringNormalizer.normalize$default(this.codeId, false, 2, null), null, null, null, null, null, null, null, null, null, null, 4092, null);
  }

  @Override
  public void destroy() {
    // Runs the base cleanup first and then destroys the loader; unlike onAdClosed(), the field
    // keeps its reference afterwards.
    super.destroy();

    // 释放开屏广告加载器
    LoginListener nilSplashAdIdValue = this.splashLoader;
    if (nilSplashAdIdValue != null) {
      nilSplashAdIdValue.destroy();
    }
  }

  // 工具方法：字符串转Double，解析失败返回null
  public final Double parseEcpm(String value) {
    // parseDouble throws for null or text that is not a number, and both cases become null here;
    // "12.5" gives 12.5 and "abc" gives null.
    try {
      return Double.parseDouble(value);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The flag only chooses which decoded string is sent as errorInfo in the show report; the
   * display steps are the same for both values.
   */
  public void showAd(boolean onLoadFail) {
    
    // A disabled adapter returns before anything is checked, shown or reported.
    if (!this.isEnabled()) return;

    LoginListener splashLoaderValue = this.splashLoader;
    GMSplashAd splashAd = splashLoaderValue != null ? splashLoaderValue.getSplashAd() : null;
    boolean isSplashAdValue = splashAd != null && splashAd.isReady();

    boolean isReady = isSplashAdValue;
    if (isReady) {

      // 存储中没有该配置项时，不展示来自对应广告源的广告
      boolean containsKey = KvStore.INSTANCE.contains(StringDecoder.decode(""));
      // This check applies only to an ad that is ready. When the key is present, ads from every
      // network are shown. Returning here leaves the ad loaded and sends no report.
      if (!containsKey) {
        GMAdEcpmInfo showEcpmNode = splashAd.getShowEcpm();
        String adnName = showEcpmNode != null ? showEcpmNode.getAdnName() : null;
        if (Objects.equals(adnName, StringDecoder.decode(""))) {
          return;
        }
      }

      // The ad is drawn into the container from getContainer(); load() returns earlier when that
      // container is null.
      splashAd.showAd(this.getContainer());

      long loadTime = System.currentTimeMillis() - this.startTime;

      LoginListener currentLoader = this.splashLoader;
      GMSplashAd currentAd = currentLoader != null ? currentLoader.getSplashAd() : null;
      GMAdEcpmInfo ritInfo = currentAd != null ? currentAd.getShowEcpm() : null;
      // The bidding type comes from reading splashLoader again, while the rit id, network name and
      // eCPM below come from the splashAd captured above.
      Integer reqBiddingType = ritInfo != null ? ritInfo.getReqBiddingType() : null;

      // 上传事件统计
      String reqIdValue = this.requestId;
      String appIdValue =  this.appId;
      String codeIdValue = StringNormalizer.normalize$default(this.codeId, false, 2, null);
      long epvValue = loadTime;

      GMAdEcpmInfo ritIdInfo = splashAd.getShowEcpm();
      String ritIdValue = ritIdInfo != null ? ritIdInfo.getAdNetworkRitId() : null;
      GMAdEcpmInfo adnInfo = splashAd.getShowEcpm();
      String adn = adnInfo != null ? adnInfo.getAdnName() : null;
      adn = normalize(adn,1);
      Integer sourceType = this.mapCode(1);
      String adSource = sourceType != null ? sourceType.toString() : null;
      String oaid = MiitHelper.getOAID();
      String errorInfo = StringDecoder.decode(onLoadFail ? "" : "");
      GMAdEcpmInfo ecpmInfo = splashAd.getShowEcpm();
      String ecpmStr = ecpmInfo != null ? ecpmInfo.getPreEcpm() : null;
      Double ecpm = ecpmStr != null ? this.parseEcpm(ecpmStr) : null;
      Integer isBidding = reqBiddingType != null && (reqBiddingType == 1 || reqBiddingType == 2) ? 1 : 0;

      EventParams.reportShow(reqIdValue, appIdValue, codeIdValue, Long.valueOf(epvValue), ritIdValue, adn, adSource,
              errorInfo, null, oaid, ecpm, isBidding, 256, null);
    } else {
      // When no ready ad exists the call only logs. It does not notify the callback, and it does
      // not start a load.
      Logger.log(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }
  }
}
