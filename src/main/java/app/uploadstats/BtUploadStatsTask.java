/*
 * Runs as a background startup task that starts the P2P server and the BT kernel, requests
 * download settings and the public IP, then on a 30-second interval turns per-stream transfer
 * figures into stored UploadShare rows. On each tick refreshStreams saves a kernel-wide byte
 * delta, then for each stream fills the shared scratch fields through loadPeers and
 * updateDownloaderInfo, copies them into currentShare and folds that into one of three
 * downloadShares slots keyed by file hash. saveDownloadShares subtracts the matching uploadShares
 * baseline from each slot, inserts the difference once it passes 1 MB and then advances the
 * baseline. At start and every reportIntervalSec ticks, buildCommitInfo merges all stored rows
 * into one CommitInfo with one stream per hash, converts bytes to megabytes and saves streams not
 * yet recorded. The instance fields carry state between these calls, so initShareLists must run
 * before the first tick.
 */
package app.uploadstats;

import android.annotation.SuppressLint;
import android.os.StrictMode;
import android.text.TextUtils;

import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.DLBT.DLBT_KERNEL_START_PARAM;
import cn.tordarel.DLBT.DOWNLOADER_INFO;
import cn.tordarel.DLBT.TordarelBT;
import cn.tordarel.DLBT.KERNEL_INFO;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.DLString;
import cn.tordarel.utils.common.Debuger;
import cn.tordarel.utils.common.Utils;

import com.ev.player.model.CommitInfo;
import com.ev.player.model.CommitInfoOfData;
import com.ev.player.model.CommitInfoOfStream;
import com.ev.player.model.DramaViewInfo;
import com.ev.player.model.UploadShare;
import com.ev.player.model.UploadShareRecord;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.BTParameter;

import db.service.ServiceLocator;
import db.service.UploadShareRecordService;
import app.net.AppConfig;
import app.net.DnsResolver;
import app.net.HttpRequester;
import app.http.HttpClient2;
import com.wxy.appstartfaster.task.AppStartTask;
import app.json.GsonHolder;
import app.util.DelayTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BtUploadStatsTask extends AppStartTask {
    /**
     * Used as the log tag for the two-argument Debuger.printfError calls in this class.
     */
    public String TAG = "AppStartTaskBT";
    /**
     * The constructor replaces this default with the ip_lookup_url string resource, so
     * fetchPublicIp always requests the resource value.
     */
    public String ipLookupUrl = "https://api.myip.la/en?json";
    public MyApplication app;
    public BtUploadStatsTask(MyApplication app) {
        this.app = app;
        this.ipLookupUrl = app.getString(com.yby.v10.mercury.tv.R.string.ip_lookup_url);
    }

    /**
     * Static pass-throughs that let callers holding only a task reference reach app, reportStartup
     * and applyConfig.
     */
    public static MyApplication accessApp(BtUploadStatsTask task) {
        return task.app;
    }

    public static void accessReportStartup(BtUploadStatsTask task) {
        task.reportStartup();
    }

    public static void accessApplyConfig(BtUploadStatsTask task, BTParameter.DlcnfDTO dto) {
        task.applyConfig(dto);
    }

    /**
     * Scratch fields for the stream being processed: loadPeers fills the peers, p2sp and udp
     * values, and updateDownloaderInfo fills fileHash and the video and p2sp byte totals.
     * refreshStreams resets them before each stream, and resetStats resets them before each tick.
     * IP lists are joined with "|".
     */
    public String peersIps;
    public String p2spIps;
    public String udpIps;
    public long videoDownloadedBytes;
    public long videoUploadedBytes;
    public long peersDownloadedBytes;
    public long peersUploadedBytes;
    public long p2spDownloadedBytes;
    public long udpDownloadedBytes;
    public long udpUploadedBytes;
    public long p2spBytes;
    /**
     * Raw state code of the last stream handled; refreshStreams writes it into videoStatus.
     */
    public int btStatus;
    public String fileHash;

    /**
     * Reused by every mergeIps call and cleared at the start of each one, so its contents last for
     * only one call.
     */
    public HashMap<String, String> ipSet;
    /**
     * Rebuilt by each buildCommitInfo run; set to null when the share table has no rows.
     */
    public CommitInfo commitInfo;
    /**
     * Highest UploadShare id seen during the last buildCommitInfo run. It is reset to 0 first and
     * is only written to the log here.
     */
    public long maxShareId;

    /**
     * Upper bound on how many distinct addresses mergeIps keeps in one joined list.
     */
    public final int maxIpCount = 20;
    /**
     * Divisor for the megabyte conversion in buildCommitInfo. Long division truncates, so
     * 3,500,000 bytes becomes 3.
     */
    public final long oneMegabyte = 1024 * 1024;//1兆字节 即1MB

    /**
     * Loads every stored UploadShare and rebuilds commitInfo from them. Rows with an empty hash
     * come from saveKernelDelta and supply the kernel snapshot; rows with a hash are grouped by
     * hash into CommitInfoOfStream entries whose byte counts are summed and whose IP lists are
     * merged. After that it converts to megabytes, drops streams that already have an
     * UploadShareRecord and saves the rest.
     */
    public final void buildCommitInfo() {
        //将数据库中的share信息记录汇总到一条记录中
        List<UploadShare> shares = ServiceLocator.getUploadShareService(app).loadAll(UploadShare.class);
        // A null list skips all work and leaves commitInfo as it was. An empty list sets
        // commitInfo to null and the loop below does not run.
        if (shares != null) {
            int count = shares.size();
            if (count > 0) {
                commitInfo = new CommitInfo();
                CommitInfoOfData data = new CommitInfoOfData();
                commitInfo.setData(data);
                data.setStreams(new ArrayList<>());
            } else {
                commitInfo = null;
            }
            UploadShare share = null;
            CommitInfoOfStream stream = null;
            List<CommitInfoOfStream> streams;

            //记录最大的 share id
            maxShareId = 0;

            boolean match;
            // Ensures only the first empty-hash row supplies the snapshot fields; later kernel
            // rows still add their byte totals below.
            boolean isCalc = false;
            for (int i = 0; i < count; i++) {
                share = shares.get(i);

                if (share.getId() > maxShareId) {
                    maxShareId = share.getId();
                }

                //只取第一条非流信息记录
                if (!isCalc && TextUtils.isEmpty(share.getFileHash())) {
                    //使用第一条非流记录作为非流的基准。
                    isCalc = true;
                    commitInfo.setDhtStarted(share.getDhtStarted());
                    commitInfo.setTotalDownloadConnectionCount(share.getTotalDownloadConnectionCount());
                    commitInfo.setDownloadCount(share.getDownloadCount());
                    commitInfo.setTotalDownloadSpeed(share.getTotalDownloadSpeed());
                    commitInfo.setTotalUploadSpeed(share.getTotalUploadSpeed());
                    commitInfo.setPeersNum(share.getPeersNum());
                    commitInfo.setDhtConnectedNodeNum(share.getDhtConnectedNodeNum());
                    commitInfo.setDhtCachedNodeNum(share.getDhtCachedNodeNum());
                    commitInfo.setDhtTorrentNum(share.getDhtTorrentNum());
                }
                // Every row adds to these totals, whether or not it has a hash.
                commitInfo.setTotalDownloadedByteCount(commitInfo.getTotalDownloadedByteCount() + share.getTotalDownloadedByteCount());
                commitInfo.setTotalUploadedByteCount(commitInfo.getTotalUploadedByteCount() + share.getTotalUploadedByteCount());

                // Only rows with a hash contribute to the per-stream list.
                if (!TextUtils.isEmpty(share.getFileHash())) {
                    match = false;
                    streams = commitInfo.getData().getStreams();
                    //寻找本条记录对应的流是否已统计。如果没有，则创建新的流
                    for (int j = 0, countStream = streams.size(); j < countStream; j++) {
                        stream = streams.get(j);
                        if (!TextUtils.isEmpty(stream.getFileHash())) {
                            if (stream.getFileHash().equals(share.getFileHash())) {
                                match = true;
                                break;
                            }
                        }
                    }
                    // With no match, a new entry is appended and stream now points to it, so the
                    // same setter code serves both cases.
                    if (!match) {
                        stream = new CommitInfoOfStream();
                        streams.add(stream);
                    }

                    String videoName = share.getVideoName();
                    // The name is read before any setter runs. An entry keeps the first non-empty
                    // name it gets, while an empty name leaves room for a later row to fill it.
                    String streamVideoName = stream.getVideoName();
                    // Identity fields are overwritten by each row with this hash, so the last row
                    // in load order decides streamId, videoid, season, episode and status.
                    stream.setStreamId(share.getStreamId());
                    stream.setFileHash(share.getFileHash());
                    stream.setVideoid(share.getVideoid());
                    stream.setSeason(share.getSeason());
                    stream.setEpisode(share.getEpisode());
                    stream.setVideoStatus(share.getVideoStatus());
                    if (TextUtils.isEmpty(streamVideoName)) {
                        //流还没有视频文件名时才设置
                        stream.setVideoName(TextUtils.isEmpty(videoName) ? "" : videoName);
                    }
                    // Byte counts add up across all rows with the same hash, because each row
                    // holds only the delta saved for one period.
                    stream.setVideoTotalDownloadedByte(stream.getVideoTotalDownloadedByte() + share.getVideoTotalDownloadedByte());
                    stream.setVideoTotalUploadedByte(stream.getVideoTotalUploadedByte() + share.getVideoTotalUploadedByte());

                    stream.setPeersTotalDownloadedByte(stream.getPeersTotalDownloadedByte() + share.getPeersTotalDownloadedByte());
                    stream.setPeersTotalUploadedByte(stream.getPeersTotalUploadedByte() + share.getPeersTotalUploadedByte());
                    String oldValue = stream.getPeersIp();//上次合并的结果
                    String newValue = share.getPeersIp();//本次新加的IP
                    // Deduplicates the addresses collected so far with this row's addresses and
                    // caps the result at maxIpCount.
                    String result = mergeIps(oldValue, newValue);
                    stream.setPeersIp(result);

                    stream.setP2sp(stream.getP2sp() + share.getP2sp());
                    oldValue = stream.getP2spIp();
                    newValue = share.getP2spIp();
                    result = mergeIps(oldValue, newValue);
                    stream.setP2spIp(result);

                    stream.setUdpTotalDownloadedByte(stream.getUdpTotalDownloadedByte() + share.getUdpTotalDownloadedByte());
                    stream.setUdpTotalUploadedByte(stream.getUdpTotalUploadedByte() + share.getUdpTotalUploadedByte());
                    oldValue = stream.getUdpIp();
                    newValue = share.getUdpIp();
                    result = mergeIps(oldValue, newValue);
                    stream.setUdpIp(result);
                }
            }

            // commitInfo is non-null here only when at least one row was loaded.
            if (commitInfo != null) {
                com.google.gson.Gson gson = GsonHolder.getGson();
                String value = gson.toJson(commitInfo);
                // Logs the merged result in bytes, before the megabyte conversion.
                Debuger.printfError(maxShareId + "+++" + value);

                //数据转换成M
                commitInfo.setTotalDownloadedByteCount(commitInfo.getTotalDownloadedByteCount() / oneMegabyte);
                // Example: 2,621,440 uploaded bytes / 1,048,576 = 2, and the half megabyte left
                // over is dropped.
                commitInfo.setTotalUploadedByteCount(commitInfo.getTotalUploadedByteCount() / oneMegabyte);
                CommitInfoOfData data = commitInfo.getData();
                streams = data.getStreams();
                for (int j = 0, countStream = streams.size(); j < countStream; j++) {
                    stream = streams.get(j);
                    // Every per-stream counter is converted as well, so a stream with under 1 MB
                    // in a field reports 0 for it.
                    stream.setVideoTotalDownloadedByte(stream.getVideoTotalDownloadedByte() / oneMegabyte);
                    stream.setVideoTotalUploadedByte(stream.getVideoTotalUploadedByte() / oneMegabyte);
                    stream.setPeersTotalDownloadedByte(stream.getPeersTotalDownloadedByte() / oneMegabyte);
                    stream.setPeersTotalUploadedByte(stream.getPeersTotalUploadedByte() / oneMegabyte);
                    stream.setUdpTotalDownloadedByte(stream.getUdpTotalDownloadedByte() / oneMegabyte);
                    stream.setUdpTotalUploadedByte(stream.getUdpTotalUploadedByte() / oneMegabyte);
                    stream.setP2sp(stream.getP2sp() / oneMegabyte);
                }

                // Existing records mark streams that are already saved; those streams are taken
                // out so saveCommitInfo gets only new ones.
                UploadShareRecordService recordService = ServiceLocator.getUploadShareRecordService(app);
                List<UploadShareRecord> uploadShareRecordList = recordService.loadAll(UploadShareRecord.class);
                if (uploadShareRecordList != null && !uploadShareRecordList.isEmpty()) {
                    //移除已有记录对应的流
                    for (UploadShareRecord uploadShareRecord : uploadShareRecordList) {
                        if (streams != null && !streams.isEmpty()) {
                            // List.remove(Object) removes only the first stream equal to the one
                            // built from this record, so matching depends on
                            // CommitInfoOfStream.equals.
                            streams.remove(new CommitInfoOfStream(uploadShareRecord));
                        }
                    }
                }
                // Same list object as before, now without the removed streams.
                streams = data.getStreams();
                if (streams != null && !streams.isEmpty()) {
                    // Nothing is saved when every stream was already recorded.
                    recordService.saveCommitInfo(streams);
                }
                // Logs the converted result, with recorded streams removed.
                value = gson.toJson(commitInfo);
                Debuger.printfError(maxShareId + "---" + value);
            }
        }
    }

    /**
     * Splits both lists on "|", drops empty pieces and duplicates by using each address as a key
     * in ipSet, then rejoins with "|". The output follows HashMap iteration order, not input
     * order. For example, "a|b" and "b|c" give a, b and c once each, in hash order.
     */
    public final String mergeIps(String ips1, String ips2) {
        // Returns "" rather than null when both inputs are null or empty.
        if (TextUtils.isEmpty(ips1) && TextUtils.isEmpty(ips2)) {
            return "";
        }
        String result = "";
        String[] arrays;
        if (ipSet == null) {
            // The constructor argument is only an initial capacity; the actual limit is applied in
            // the join loop.
            ipSet = new HashMap<>(maxIpCount);//限制数量
        }
        ipSet.clear();
        if (!TextUtils.isEmpty(ips1)) {
            // split takes a regular expression, so the pipe is escaped to split on the literal
            // character.
            arrays = ips1.split("\\|");
            for (int i = 0; i < arrays.length; i++) {
                String value = arrays[i];
                // Skips the empty pieces that come from "a||b" or a leading "|".
                if (!TextUtils.isEmpty(value)) {
                    ipSet.put(value, value);//add
                }
            }
        }
        if (!TextUtils.isEmpty(ips2)) {
            arrays = ips2.split("\\|");
            for (int i = 0; i < arrays.length; i++) {
                String value = arrays[i];
                if (!TextUtils.isEmpty(value)) {
                    ipSet.put(value, value);//add
                }
            }
        }

        int count = 0;
        for (Map.Entry<String, String> entry : ipSet.entrySet()) {
            String key = entry.getKey();
            entry.getValue();
            if (TextUtils.isEmpty(result)) {
                result = key;
            } else {
                result += "|" + key;
            }
            count++;
            // Once maxIpCount addresses are joined the rest are dropped; which ones survive
            // depends on hash order.
            if (count >= maxIpCount) {
                break;
            }
        }
        return result;
    }

    /**
     * Three fixed slots each: downloadShares holds the latest cumulative figures per hash,
     * uploadShares holds the figures at the last save, and currentShare is scratch reused for
     * every stream.
     */
    public List<UploadShare> downloadShares;
    public List<UploadShare> uploadShares;
    public UploadShare currentShare;
    /**
     * Reads the stream list from the local P2P server and, for each stream, collects peer and
     * downloader figures into currentShare. It then updates or claims a downloadShares slot and
     * finally saves deltas through saveDownloadShares.
     */
    public final void refreshStreams(int serverPort) {
        P2PTrans.StreamsResult streamsResult = P2PTrans.getStreams(serverPort);
        // The kernel delta is saved before the checks, and this tick's stream work runs only if
        // that save happened. With no kernel, or with a kernel delta of 1 MB or less, stream
        // figures are skipped until a later tick.
        boolean verify = saveKernelDelta();
        // Code 0 is the only result that counts as success.
        if (verify && streamsResult != null && streamsResult.getCode() == 0) {
            List<P2PTrans.StreamInfo> streams = streamsResult.getStreams();
            if (streams != null && streams.size() > 0) {
                int counts = streams.size();
                String videoName, oldValue, newValue;
                String videoid, season, episode;

                Map<String, DramaViewInfo> map;
                // Maps a stream id to the title, season and episode shown for it.
                map = ServiceLocator.getDramaViewInfoService(app).getDramaViewInfoMap();
                DramaViewInfo dramaViewInfoDelegate;
                UploadShare share = null;

                String selectFilePath;
                for (int i = 0; i < counts; i++) {
                    P2PTrans.StreamInfo info = streams.get(i);
                    // May switch a stream that is not the one playing to upload-only before its
                    // figures are read.
                    logStreamState(info);
                    DLBT_DOWNLOAD_STATE state = DLBT_DOWNLOAD_STATE.fromInteger(info.getBtStatus());
                    DLBT_DOWNLOAD_STATE.toString(state);
                    selectFilePath = info.getSelectedFilePath();
                    if (!TextUtils.isEmpty(selectFilePath)) {
                        selectFilePath.substring(selectFilePath.lastIndexOf("/"));
                    }
                    btStatus = info.getBtStatus();//btStatus
                    dramaViewInfoDelegate = map.get(info.getId());
                    // Resetting here keeps a stream with no peers or no handle from inheriting the
                    // previous stream's figures.
                    fileHash = "";
                    videoDownloadedBytes = 0;
                    videoUploadedBytes = 0;
                    p2spBytes = 0;
                    peersIps = "";
                    p2spIps = "";
                    udpIps = "";
                    peersDownloadedBytes = 0;
                    peersUploadedBytes = 0;
                    p2spDownloadedBytes = 0;
                    udpDownloadedBytes = 0;
                    udpUploadedBytes = 0;
                    //提取peer信息，应放在 updateDownloaderInfo 之前
                    loadPeers(serverPort, info.getId(), true);
                    // An empty handle gives 0 and skips the downloader query, and a non-numeric
                    // handle is caught. In both cases fileHash stays "" and the byte totals stay
                    // 0.
                    try {
                        long handler = TextUtils.isEmpty(info.getHandle()) ? 0 : Long.parseLong(info.getHandle());
                        if (0 != handler) {
                            updateDownloaderInfo(handler, true);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Defaults used when the stream has no entry in the view-info map.
                    videoName = "未知";
                    videoid = "0";
                    season = "1";
                    episode = "未知";
                    if (dramaViewInfoDelegate != null) {
                        videoName = dramaViewInfoDelegate.getVideoName();
                        videoid = dramaViewInfoDelegate.getVideoid();
                        season = dramaViewInfoDelegate.getSeason();
                        episode = dramaViewInfoDelegate.getEpisode();
                    }
                    // currentShare is overwritten for every stream, so it only holds the stream
                    // being processed.
                    currentShare.setStreamId(info.getId());
                    currentShare.setVideoStatus(btStatus);
                    currentShare.setVideoName(TextUtils.isEmpty(videoName) ? "" : videoName);
                    currentShare.setVideoTotalDownloadedByte(videoDownloadedBytes);//这两个属性是总体的概念
                    currentShare.setVideoTotalUploadedByte(videoUploadedBytes);//这两个属性是总体的概念

                    currentShare.setPeersTotalDownloadedByte(peersDownloadedBytes);
                    currentShare.setPeersTotalUploadedByte(peersUploadedBytes);
                    currentShare.setPeersIp(peersIps);

                    currentShare.setP2sp(p2spBytes);
                    currentShare.setP2spIp(p2spIps);

                    //udp
                    currentShare.setUdpTotalDownloadedByte(udpDownloadedBytes);
                    currentShare.setUdpTotalUploadedByte(udpUploadedBytes);
                    currentShare.setUdpIp(udpIps);

                    currentShare.setFileHash(fileHash);

                    // A videoid or season that is not a decimal integer makes Integer.valueOf
                    // throw NumberFormatException, which this loop does not catch.
                    currentShare.setVideoid(Integer.valueOf(videoid));
                    currentShare.setSeason(Integer.valueOf(season));
                    currentShare.setEpisode(episode);

                    //在 downloadShares 中寻找相同hash的share并更新
                    boolean isFound = false;
                    // A slot matches only on an equal file hash; the other fields are not
                    // compared.
                    for (int k = 0, size = downloadShares.size(); k < size; k++) {
                        share = downloadShares.get(k);

                        //比较条件，必须有相同的hash值才算相匹配
                        if (!fileHash.equals(share.getFileHash())) {
                            continue;
                        } else {
                            isFound = true;

                            // Downloader and peer totals replace the slot's values instead of
                            // adding to them, because they are cumulative figures for the current
                            // connection state. IP lists are merged with what the slot already
                            // held.
                            share.setVideoTotalDownloadedByte(currentShare.getVideoTotalDownloadedByte());
                            share.setVideoTotalUploadedByte(currentShare.getVideoTotalUploadedByte());

                            //p2sp
                            share.setP2sp(currentShare.getP2sp());
                            share.setVideoStatus(btStatus);
                            if (!TextUtils.isEmpty(currentShare.getVideoName())) {
                                share.setVideoName(currentShare.getVideoName());
                            }

                            oldValue = share.getP2spIp();
                            newValue = currentShare.getP2spIp();
                            newValue = mergeIps(oldValue, newValue);
                            share.setP2spIp(newValue);


                            share.setPeersTotalDownloadedByte(currentShare.getPeersTotalDownloadedByte());
                            share.setPeersTotalUploadedByte(currentShare.getPeersTotalUploadedByte());

                            oldValue = share.getPeersIp();
                            newValue = currentShare.getPeersIp();
                            newValue = mergeIps(oldValue, newValue);
                            share.setPeersIp(newValue);


                            //udp
                            share.setUdpTotalDownloadedByte(currentShare.getUdpTotalDownloadedByte());
                            share.setUdpTotalUploadedByte(currentShare.getUdpTotalUploadedByte());

                            oldValue = share.getUdpIp();
                            newValue = currentShare.getUdpIp();
                            newValue = mergeIps(oldValue, newValue);
                            share.setUdpIp(newValue);
                            break;
                        }
                    }
                    // A matched slot gets itself copied back through updateDownloadShare. An
                    // unmatched stream claims the first slot with an empty hash; if all three
                    // slots hold hashes, its figures are not kept.
                    if (isFound) {
                        updateDownloadShare(share, true);
                    } else {
                        updateDownloadShare(currentShare, false);
                    }
                }
            }

            //保存统计结果：与 uploadShares 中的记录做对比取差量，保存后再更新 uploadShares
            saveDownloadShares();
        }
    }

    /**
     * Creates the three slots per list only once, so repeated calls leave existing data alone.
     * Because of the fixed slots, at most three hashes are tracked at a time.
     */
    public final void initShareLists() {
        if (downloadShares == null) {
            downloadShares = new ArrayList<>(3);
            //add
            downloadShares.add(new UploadShare());
            downloadShares.add(new UploadShare());
            downloadShares.add(new UploadShare());
        }
        if (uploadShares == null) {
            uploadShares = new ArrayList<>(3);
            //add
            uploadShares.add(new UploadShare());
            uploadShares.add(new UploadShare());
            uploadShares.add(new UploadShare());
        }
        if (currentShare == null) {
            currentShare = new UploadShare();
        }
        Debuger.printfError("initParams:" + downloadShares.size() + " " + uploadShares.size());
    }

    /**
     * For each downloadShares slot with a hash, builds a new row: the slot's figures minus the
     * uploadShares slot with the same hash, or the full figures when no baseline exists. The row
     * is inserted, and the baseline replaced with the slot's figures, only when either video delta
     * exceeds 1 MB.
     */
    public final void saveDownloadShares() {
        UploadShare share1 = null;
        UploadShare share2 = null;
        UploadShare share3 = null;

        boolean isFound = false;
        for (int i = 0, count = downloadShares.size(); i < count; i++) {
            share2 = downloadShares.get(i);
            // Empty-hash slots are unclaimed and hold no stream.
            if (TextUtils.isEmpty(share2.getFileHash())) {//只处理含有hash的 share
                continue;
            }

            // A new object for each slot, because the inserted row is handed to the share service.
            share3 = new UploadShare();
            isFound = false;
            for (int j = 0, size = uploadShares.size(); j < size; j++) {
                share1 = uploadShares.get(j);

                Debuger.printfError(i + ":" + j + " " + share1.toString());

                // Identity fields are copied on every pass of the inner loop. Since uploadShares
                // always holds three slots, they are set even when no hash matches.
                share3.setStreamId(share2.getStreamId());
                share3.setVideoStatus(share2.getVideoStatus());
                share3.setVideoName(share2.getVideoName());
                share3.setPeersIp(share2.getPeersIp());
                share3.setP2spIp(share2.getP2spIp());
                share3.setUdpIp(share2.getUdpIp());
                share3.setFileHash(share2.getFileHash());

                share3.setVideoid(share2.getVideoid());
                share3.setSeason(share2.getSeason());
                share3.setEpisode(share2.getEpisode());

                // share2's hash is non-empty here, so calling equals on it is always valid.
                // Example: 50 MB downloaded now against a 20 MB baseline gives a 30 MB row.
                if (share2.getFileHash().equals(share1.getFileHash())) {
                    isFound = true;

                    share3.setVideoTotalDownloadedByte(share2.getVideoTotalDownloadedByte() - share1.getVideoTotalDownloadedByte());
                    share3.setVideoTotalUploadedByte(share2.getVideoTotalUploadedByte() - share1.getVideoTotalUploadedByte());

                    share3.setPeersTotalDownloadedByte(share2.getPeersTotalDownloadedByte() - share1.getPeersTotalDownloadedByte());
                    share3.setPeersTotalUploadedByte(share2.getPeersTotalUploadedByte() - share1.getPeersTotalUploadedByte());

                    share3.setP2sp(share2.getP2sp() - share1.getP2sp());

                    //udp
                    share3.setUdpTotalDownloadedByte(share2.getUdpTotalDownloadedByte() - share1.getUdpTotalDownloadedByte());
                    share3.setUdpTotalUploadedByte(share2.getUdpTotalUploadedByte() - share1.getUdpTotalUploadedByte());

                    Debuger.printfError("saveUploadDL:found:" + i + " " + j + " ");
                    break;
                } else {
                    Debuger.printfError("saveUploadDL:no found:" + i + " " + j + " ");
                }
            }
            // With no baseline, the whole cumulative figure counts as the delta.
            if (!isFound) {
                share3.setVideoTotalDownloadedByte(share2.getVideoTotalDownloadedByte());
                share3.setVideoTotalUploadedByte(share2.getVideoTotalUploadedByte());

                share3.setPeersTotalDownloadedByte(share2.getPeersTotalDownloadedByte());
                share3.setPeersTotalUploadedByte(share2.getPeersTotalUploadedByte());

                share3.setP2sp(share2.getP2sp());

                //udp
                share3.setUdpTotalDownloadedByte(share2.getUdpTotalDownloadedByte());
                share3.setUdpTotalUploadedByte(share2.getUdpTotalUploadedByte());
            }

            Debuger.printfError("saveUploadDL_OK+:" + i + " " + share3.toString());

            //p2sp
            String oldValue = share3.getP2spIp();
            String newValue = oldValue;
            if (!TextUtils.isEmpty(newValue)) {
                share3.setP2spIp(newValue);
            }
            //peer
            oldValue = share3.getPeersIp();
            newValue = oldValue;
            if (!TextUtils.isEmpty(newValue)) {
                share3.setPeersIp(newValue);
            }
            //udp
            oldValue = share3.getUdpIp();
            newValue = oldValue;
            if (!TextUtils.isEmpty(newValue)) {
                share3.setUdpIp(newValue);
            }

            long videoDownloadedBytes, videoUploadedBytes;
            videoDownloadedBytes = share3.getVideoTotalDownloadedByte();
            videoUploadedBytes = share3.getVideoTotalUploadedByte();
            Debuger.printfError("saveUploadDL peer:" + i + ": " + Utils.getDisplayFileSize(videoDownloadedBytes)
                    + " " + Utils.getDisplayFileSize(videoUploadedBytes));
            // Exactly 1,048,576 bytes is not enough to save. Because the baseline only moves when
            // a row is saved, smaller deltas build up across ticks until one direction passes the
            // threshold.
            if (videoDownloadedBytes > 1024 * 1024 || videoUploadedBytes > 1024 * 1024) {
                ServiceLocator.getUploadShareService(app).insert(share3);
                // Moves the baseline to the figures just saved: into the slot with the same hash
                // when found, otherwise into the first empty-hash slot.
                updateUploadShare(share2, isFound);
                Debuger.printfError(TAG, "saveUploadDL_OK-:" + i + " " + share3.toString());
            } else {
                Debuger.printfError("dont save peer");
            }
        }
    }

    /**
     * Copies every field of delegate, kernel totals included, into one uploadShares slot. With
     * isFound the target is the slot with the same hash; otherwise it is the first slot with an
     * empty hash. When no slot qualifies, nothing is written.
     */
    public final void updateUploadShare(UploadShare delegate, boolean isFound) {
        UploadShare share;
        for (int i = 0, count = uploadShares.size(); i < count; i++) {
            share = uploadShares.get(i);
            //找到时必须有相同的hash值才算相匹配，否则取没有hash值的share
            if (isFound ? !delegate.getFileHash().equals(share.getFileHash()) : !TextUtils.isEmpty(share.getFileHash())) {
                continue;
            } else {
                //UploadShare 整体属性
                share.setDhtStarted(delegate.getDhtStarted());
                share.setTotalDownloadConnectionCount(delegate.getTotalDownloadConnectionCount());
                share.setDownloadCount(delegate.getDownloadCount());
                share.setTotalDownloadSpeed(delegate.getTotalDownloadSpeed());
                share.setTotalUploadSpeed(delegate.getTotalUploadSpeed());
                share.setTotalDownloadedByteCount(delegate.getTotalDownloadedByteCount());
                share.setTotalUploadedByteCount(delegate.getTotalUploadedByteCount());
                share.setPeersNum(delegate.getPeersNum());
                share.setDhtConnectedNodeNum(delegate.getDhtConnectedNodeNum());
                share.setDhtCachedNodeNum(delegate.getDhtCachedNodeNum());
                share.setDhtTorrentNum(delegate.getDhtTorrentNum());

                //UploadShare 单个share属性
                share.setStreamId(delegate.getStreamId());
                share.setVideoStatus(delegate.getVideoStatus());
                share.setVideoName(delegate.getVideoName());
                share.setVideoTotalDownloadedByte(delegate.getVideoTotalDownloadedByte());
                share.setVideoTotalUploadedByte(delegate.getVideoTotalUploadedByte());

                share.setPeersTotalDownloadedByte(delegate.getPeersTotalDownloadedByte());
                share.setPeersTotalUploadedByte(delegate.getPeersTotalUploadedByte());
                share.setPeersIp(delegate.getPeersIp());

                share.setP2sp(delegate.getP2sp());
                share.setP2spIp(delegate.getP2spIp());

                //udp
                share.setUdpTotalDownloadedByte(delegate.getUdpTotalDownloadedByte());
                share.setUdpTotalUploadedByte(delegate.getUdpTotalUploadedByte());
                share.setUdpIp(delegate.getUdpIp());
                share.setFileHash(delegate.getFileHash());
                share.setVideoid(delegate.getVideoid());
                share.setSeason(delegate.getSeason());
                share.setEpisode(delegate.getEpisode());
                Debuger.printfError("addPreUploadDL_OK:" + i + " " + uploadShares.get(i).toString());
                break;
            }
        }
    }


    /**
     * Same slot selection as updateUploadShare, but only the per-stream fields are copied; the
     * kernel-level fields of the slot are left unchanged.
     */
    public final void updateDownloadShare(UploadShare delegate, boolean isFound) {
        UploadShare share;
        for (int i = 0, count = downloadShares.size(); i < count; i++) {
            share = downloadShares.get(i);
            //找到时必须有相同的hash值才算相匹配，否则取没有hash值的share
            if (isFound ? !delegate.getFileHash().equals(share.getFileHash()) : !TextUtils.isEmpty(share.getFileHash())) {
                continue;
            } else {
                //UploadShare 单个share属性
                share.setStreamId(delegate.getStreamId());
                share.setVideoStatus(delegate.getVideoStatus());
                share.setVideoName(delegate.getVideoName());
                share.setVideoTotalDownloadedByte(delegate.getVideoTotalDownloadedByte());
                share.setVideoTotalUploadedByte(delegate.getVideoTotalUploadedByte());

                share.setPeersTotalDownloadedByte(delegate.getPeersTotalDownloadedByte());
                share.setPeersTotalUploadedByte(delegate.getPeersTotalUploadedByte());
                share.setPeersIp(delegate.getPeersIp());

                share.setP2sp(delegate.getP2sp());
                share.setP2spIp(delegate.getP2spIp());

                //udp
                share.setUdpTotalDownloadedByte(delegate.getUdpTotalDownloadedByte());
                share.setUdpTotalUploadedByte(delegate.getUdpTotalUploadedByte());
                share.setUdpIp(delegate.getUdpIp());
                share.setFileHash(delegate.getFileHash());
                share.setVideoid(delegate.getVideoid());
                share.setSeason(delegate.getSeason());
                share.setEpisode(delegate.getEpisode());
                break;
            }
        }
    }

    /**
     * Uses the current time in milliseconds as both identifier arguments. The reply goes to a
     * ConfigCallback bound to this task.
     */
    public void fetchConfig() {
        String deviceId = String.valueOf(System.currentTimeMillis());
        HttpRequester.request(AppConfig.dl_config, deviceId, deviceId, false, new ConfigCallback(this));
    }

    /**
     * Writes the hash and cumulative totals of one torrent handle into the scratch fields. With
     * save false or a null result, the fields keep their reset values.
     */
    public final void updateDownloaderInfo(long handle, boolean save) {
        DOWNLOADER_INFO info = MyApplication.getInstance().tordarelBt.DLBT_GetDownloaderInfo(handle);
        if (info != null && save) {
            fileHash = info.infoHash;
            videoDownloadedBytes = info.totalPayloadBytesDown;
            videoUploadedBytes = info.totalUploadedBytes;
            p2spBytes = info.totalServerPayloadBytes;
        }
    }

    /**
     * Does nothing until startKernel's thread has set app.tordarelBt. Connection and speed limits
     * are applied only when positive, otherwise the kernel keeps its current value. DHT and UDP
     * are switched off by 0 and on by any other value, with DHT started on DLString.serverPort.
     */
    public final void applyConfig(BTParameter.DlcnfDTO dto) {
        if (app.tordarelBt != null) {
            if (dto.getMaxtotalconn() > 0) {
                //设置最大连接数
                app.tordarelBt.DLBT_SetMaxTotalConnection(dto.getMaxtotalconn());
            }
            if (dto.getMaxhalfopenconn() > 0) {
                //设置最大连接协商数
                app.tordarelBt.DLBT_SetMaxHalfOpenConnection(dto.getMaxhalfopenconn());
            }
            if (dto.getDht() == 0) {
                //停止DHT服务
                app.tordarelBt.DLBT_DHT_Stop();
            } else {
                //启动dht服务
                app.tordarelBt.DLBT_DHT_Start((short) DLString.serverPort);
            }
            if (dto.getUdp() == 0) {
                //关闭udp传输服务
                app.tordarelBt.DLBT_EnableUDPTransfer(0);
            } else {
                //启动udp传输服务
                app.tordarelBt.DLBT_EnableUDPTransfer(1);
            }

            if (dto.getDlspeed() > 0) {
                //设置下载限速
                app.tordarelBt.DLBT_SetDownloadSpeedLimit(dto.getDlspeed());
            }
            if (dto.getUpspeed() > 0) {
                //设置上传限速
                app.tordarelBt.DLBT_SetUploadSpeedLimit(dto.getUpspeed());
            }
        }
    }

    @Override
    public List<Class<? extends AppStartTask>> getDependsTaskList() {
        // Null means this task waits for no other startup task.
        return null;
    }

    @Override
    public boolean isRunOnMainThread() {
        // The startup framework runs this task off the main thread.
        return false;
    }

    /**
     * The kernel and the P2P server each start on their own thread, so these calls return before
     * either is ready. Later code must cope with app.tordarelBt being null, as saveKernelDelta and
     * applyConfig do.
     */
    @Override
    public void run() {
        //hook the StrictMode
        enableStrictMode();
        //启动P2P Server
        startP2pServer();
        app.startService(new android.content.Intent(app, com.calvemex.android.service.InitService.class));//P2P存储目录，服务启动后 enableStream
        startStatsTask();

        fetchConfig();
        // Exceptions from the IP lookup or from scheduling are printed and swallowed; fetchConfig
        // is outside this guard.
        try {
            fetchPublicIp();

            startPeriodicTask();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void startStatsTask() {
        // Runs TrackerStartTask with no arguments.
        new TrackerStartTask(this).execute(new Void[0]);
    }

    /**
     * setThreadPolicy applies only to the calling thread, here the task's background thread, and
     * violations are only logged. The method also starts the kernel.
     */
    public final void enableStrictMode() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build();
        StrictMode.setThreadPolicy(policy);
        startKernel();
    }

    /**
     * Kernel startup runs on a new thread. A return code of -4 and any other non-zero code each
     * get their own log line and stop startup. Otherwise the kernel starts with ports 9010 to 9020
     * and bVODMode set to 1.
     */
    public void startKernel() {
        new Thread(() -> {
            TordarelBT tordarelBt = new TordarelBT(app);
            int i = tordarelBt.InitAPIKey(DLString.strTordarelParseKey1, DLString.strTordarelP2pKey);
            Debuger.printfLog("ret:" + i);
            if (i == -4) {
                Debuger.printfError("p2ptrans", "InitAPIKey Error, please check your apk key!");
                return;
            } else if (i != 0) {
                Debuger.printfError("p2ptrans", "InitAPIKey failed, please check your env!");
                return;
            }

            DLBT_KERNEL_START_PARAM param = new DLBT_KERNEL_START_PARAM();
            param.startPort = 9010;
            param.endPort = 9020;
            param.bVODMode = 1;

            int iRet = tordarelBt.DLBT_Startup(param, "example-p2p", false, "YOUR_PRODUCT_ID");
            Debuger.printfError("tordarelBT", "tordarelBT:" + (1 == iRet));
            // Assigned whatever DLBT_Startup returned; the result is only logged. Code reading
            // app.tordarelBt sees null until this line runs.
            app.tordarelBt = tordarelBt;
        }).start();
    }

    public final void reportStartup() {
        String value = "";
        DnsResolver dnsResolver = new DnsResolver();
        // The tracker is started with an empty string argument.
        dnsResolver.startTracker(value);
    }

    /**
     * Starts the server at DLString.serverPort and, on each non-zero return, moves to the next
     * port, up to 10 attempts. Starting from port P it tries P through P+9. If all fail,
     * serverPort ends at P+10, one past the last port tried.
     */
    public final void startP2pServer() {
        new Thread(() -> {
            int iRet = -1;
            for (int i = 0; i < 10; i++) {
                iRet = P2PTrans.run("", DLString.serverPort, false);
                if (iRet != 0) {
                    //try testPort with more ports
                    DLString.serverPort++;
                } else {
                    break;
                }
            }
            if (iRet != 0) {
                Debuger.printfError("tordarelBT", "DLSERVER start failed----");
            } else {
                Debuger.printfError("tordarelBT", "DLSERVER start success----");
                // The flag is set only on success and is never cleared here.
                DLString.isDLStartSuccess = true;
            }
        }).start();
    }

    /**
     * Clears the data in every slot but keeps the slots, so both lists still hold three entries
     * afterwards.
     */
    public final void cleanAllShares() {
        if (currentShare != null) {
            currentShare.cleanData(true, true);
        }
        if (downloadShares != null) {
            for (int i = 0, count = downloadShares.size(); i < count; i++) {
                downloadShares.get(i).cleanData(true, true);
            }
        }
        if (uploadShares != null) {
            for (int i = 0, count = uploadShares.size(); i < count; i++) {
                uploadShares.get(i).cleanData(true, true);
            }
        }
    }

    /**
     * Observable.interval emits repeatedly, first after delay and then every delay milliseconds,
     * with work observed on the io scheduler. The subscription is not kept, so nothing in this
     * class stops it.
     */
    public final void scheduleDelayed(long delay, DelayTimer.TimerCallback callback) {
        io.reactivex.Observable.interval(delay, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new TickObserver(this, callback));
    }

    private static final long SCAN_DELAY = 30 * 1000;//30秒
    /**
     * kernelInfo is the latest kernel snapshot; lastKernelInfo is the baseline for deltas and
     * moves only when a row is saved.
     */
    public KERNEL_INFO kernelInfo;
    public KERNEL_INFO lastKernelInfo;
    /**
     * Compared with the tick value in startPeriodicTask to decide when buildCommitInfo runs again.
     */
    public int reportIntervalSec = 120;

    /**
     * Saves the change in the kernel's cumulative byte totals since the last saved snapshot as a
     * row without a hash. On the first call there is no baseline, so the full totals count.
     * Example: a 100 MB baseline and 100.5 MB now gives 0.5 MB, which is not saved. The baseline
     * stays at 100 MB until the gap passes 1 MB.
     */
    public final boolean saveKernelDelta() {
        boolean ret = false;
        TordarelBT tordarelBt = MyApplication.getInstance().tordarelBt;
        if (tordarelBt == null) {
            return ret;
        }
        kernelInfo = tordarelBt.DLBT_GetKernelInfo();
        long deltaDownloads, deltaUploads;
        deltaDownloads = kernelInfo.totalDownloadedByteCount;//此处采用赋值的方法，并不是采用累加的方法。
        deltaUploads = kernelInfo.totalUploadedByteCount;
        if (lastKernelInfo != null) {
            deltaDownloads -= lastKernelInfo.totalDownloadedByteCount;
            deltaUploads -= lastKernelInfo.totalUploadedByteCount;
        }
        Debuger.printfError("Kernel:" + Utils.getDisplayFileSize(deltaDownloads) + " "
                + Utils.getDisplayFileSize(deltaUploads));
        if (deltaDownloads > 1024 * 1024 || deltaUploads > 1024 * 1024) {
            //大于1MB再说吧
        } else {
            ret = false;
            Debuger.printfError(TAG, "dont save kernel");
            return ret;
        }
        ret = true;

        UploadShare share = new UploadShare();

        // The stored field is an int, so the boolean becomes 1 or 0.
        int dhtStarted = kernelInfo.dhtStarted ? 1 : 0;
        share.setDhtStarted(dhtStarted);
        share.setTotalDownloadConnectionCount(kernelInfo.totalDownloadConnectionCount);
        share.setDownloadCount(kernelInfo.downloadCount);
        share.setTotalDownloadSpeed(kernelInfo.totalDownloadSpeed);
        share.setTotalUploadSpeed(kernelInfo.totalUploadSpeed);
        share.setTotalDownloadedByteCount(deltaDownloads);
        share.setTotalUploadedByteCount(deltaUploads);

        share.setPeersNum(kernelInfo.peersNum);
        share.setDhtConnectedNodeNum(kernelInfo.dhtConnectedNodeNum);
        share.setDhtCachedNodeNum(kernelInfo.dhtCachedNodeNum);
        share.setDhtTorrentNum(kernelInfo.dhtTorrentNum);

        //内核的不需要 streamId状态videoName等
        ServiceLocator.getUploadShareService(app).insert(share);
        // The baseline advances only after a row has been inserted.
        lastKernelInfo = kernelInfo;

        return ret;
    }

    /**
     * Despite its name, this does more than log: a stream that is not app.getPlayUrl() and is
     * downloading or paused is passed to P2PTrans.isSetOnlyUpload with true, and the result is
     * only logged. Null info or a null id returns at once.
     */
    public final void logStreamState(P2PTrans.StreamInfo info) {
        if (info == null || info.getId() == null) {
            return;
        }
        DLBT_DOWNLOAD_STATE state = DLBT_DOWNLOAD_STATE.fromInteger(info.getBtStatus());
        //设置只上传模式
        if (!info.getId().equals(app.getPlayUrl())) {//流动的TID和当前的TID不一致
            switch (state) {
                case BTDS_DOWNLOADING:
                case BTDS_PAUSED:
                    boolean isSetOnlyUploadTemp = P2PTrans.isSetOnlyUpload(DLString.serverPort, info.getId(), true);
                    Debuger.printfError("isSetOnlyUpload----" + isSetOnlyUploadTemp);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 启动定时统计任务
     */
    public final void startPeriodicTask() {
        // The slots must exist before the first tick calls refreshStreams. The first
        // buildCommitInfo call merges rows stored before this start.
        initShareLists();
        buildCommitInfo();

        scheduleDelayed(SCAN_DELAY, delay -> {
            Debuger.printfError(TAG, String.valueOf(delay));
            // A true ready flag makes this tick clear all slots after refreshing and then lowers
            // the flag, so each request causes one clear.
            boolean isStop = app.isReady();

            if (isStop) {
                Debuger.printfError(TAG, "isStopAllStream");

                // resetStats runs refreshStreams first, so this tick's deltas are saved before the
                // slots are wiped.
                resetStats(false, true);//清除Download and Upload share.
                app.setReady(false);
            } else {
                resetStats(false, false);
            }
            // With reportIntervalSec at 120, tick values 120, 240 and so on trigger a merge; 0
            // never does.
            if (delay != 0 && (delay % reportIntervalSec) == 0) {
                buildCommitInfo();//统计转存记录流程
            }
        });
    }


    /**
     * Resets the scratch fields, runs one refreshStreams pass on the current server port and, when
     * cleanShares is true, then clears every slot.
     */
    public final void resetStats(boolean addStreamFlag, boolean cleanShares) {
        peersIps = "";
        udpIps = "";
        p2spIps = "";
        p2spDownloadedBytes = 0;
        peersDownloadedBytes = 0;
        peersUploadedBytes = 0;
        udpDownloadedBytes = 0;
        udpUploadedBytes = 0;
        videoDownloadedBytes = 0;
        videoUploadedBytes = 0;
        p2spBytes = 0;
        btStatus = 0;
        fileHash = "";

        refreshStreams(DLString.serverPort);
        if (cleanShares) {
            //清除share对象数据
            cleanAllShares();
        }
    }

    public void fetchPublicIp() {
        // Asynchronous GET; the reply goes to a PublicIpCallback bound to this task.
        HttpClient2.get(ipLookupUrl).enqueue(new PublicIpCallback(this));
    }

    /**
     * Sums transfer figures per connection type for one stream: type 0 for peers, 1 for p2sp
     * (download only) and 2 for UDP. Other types, and peers with no bytes in either direction, are
     * skipped. IPs are joined with "|" without dedup or cap, so two type-0 peers a and b give
     * "a|b". A null peer list leaves the fields unchanged.
     */
    public final void loadPeers(int serverPort, String streamId, boolean isService) {
        P2PTrans.PeersResult peersResult = P2PTrans.getPeersResult(serverPort, streamId);
        List<P2PTrans.Peer> peers = peersResult.getPeers();
        if (peers != null) {
            int peerCount = peers.size();
            Debuger.printfError("peers:count." + peerCount);
            String ip;
            String peersIp = "", udpIp = "", p2spIp = "";
            long peersUploadedBytes = 0, peersDownloadedBytes = 0;
            long udpDownloadedBytes = 0, udpUploadedBytes = 0;
            long p2spDownloadedBytes = 0;
            for (int i = 0; i < peerCount; i++) {
                P2PTrans.Peer peer = peers.get(i);
                if (peer != null) {
                    ip = peer.getIp();
                    peer.getClient();
                    // A peer with no traffic in either direction adds neither bytes nor an
                    // address.
                    if (0 != peer.getDownloadedBytes() || 0 != peer.getUploadedBytes()) {
                        //按连接类型分别统计
                        switch (peer.getConnectionType()) {
                            case 0://Peer
                                peersUploadedBytes += peer.getUploadedBytes();
                                peersDownloadedBytes += peer.getDownloadedBytes();
                                if (TextUtils.isEmpty(peersIp)) {
                                    peersIp = ip;
                                } else {
                                    peersIp = peersIp + "|" + ip;
                                }
                                break;
                            case 1://p2sp
                                p2spDownloadedBytes += peer.getDownloadedBytes();//已下载的所有数据
                                if (TextUtils.isEmpty(p2spIp)) {
                                    p2spIp = ip;
                                } else {
                                    p2spIp = p2spIp + "|" + ip;
                                }
                                break;
                            case 2: {//UDP
                                udpUploadedBytes += peer.getUploadedBytes();
                                udpDownloadedBytes += peer.getDownloadedBytes();
                                if (TextUtils.isEmpty(udpIp)) {
                                    udpIp = ip;
                                } else {
                                    udpIp = udpIp + "|" + ip;
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
            }

            //save peer data
            if (isService) {
                // Fields are replaced, not added to, and are written only when isService is true.
                this.peersUploadedBytes = peersUploadedBytes;
                this.peersDownloadedBytes = peersDownloadedBytes;
                peersIps = peersIp;

                this.p2spDownloadedBytes = p2spDownloadedBytes;
                p2spIps = p2spIp;

                this.udpUploadedBytes = udpUploadedBytes;
                this.udpDownloadedBytes = udpDownloadedBytes;
                udpIps = udpIp;
            }
        } else {
            Debuger.printfError("peers:" + peersResult.getCode());
        }
    }
}
