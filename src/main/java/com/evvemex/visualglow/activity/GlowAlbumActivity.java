/*
 * Shows the files of the glow album folder as a three-column grid and returns the tapped file's
 * path to the caller. onAfterSetContentView sets the title and builds the adapter with an empty
 * list and an empty view. initAlbum then lists the folder and hands the paths to the adapter. The
 * adapter calls back onPicChoosed, which finishes with RESULT_OK and the path in the path extra.
 */
package com.evvemex.visualglow.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.evvemex.visualglow.R;
import com.evvemex.visualglow.adapter2.GlowAlbumAdapter;
import com.evvemex.visualglow.app.BaseConstants;
import com.evvemex.visualglow.manager.BaseActivity;
import com.evvemex.visualglow.utils.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 美妆-从本地相册获取照片
 */
public class GlowAlbumActivity extends BaseActivity implements GlowAlbumAdapter.OnPicChoosedListener {
    @Bind(R.id.rv_recyler_view)
    protected RecyclerView recyclerView;

    private GlowAlbumAdapter glowAlbumAdapter;
    private List<String> picPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_glow_album;
    }

    @Override
    public void onAfterSetContentView(Bundle savedInstanceState) {
        showTitleBar().setTitle(getString(R.string.album_glow)).showBottomLine();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        glowAlbumAdapter = new GlowAlbumAdapter(new ArrayList<String>());
        glowAlbumAdapter.setOnPicChoosedListener(this);
        glowAlbumAdapter.bindToRecyclerView(recyclerView);
        glowAlbumAdapter.setEmptyView(R.layout.empty_view_glow_album);
        // Created before initAlbum runs, because initAlbum clears and refills it.
        picPaths = new ArrayList<>();
        initAlbum();
    }

    private void initAlbum() {
        String pathStr = BaseConstants.SD_ALBUM_GLOW_PATH;
        // The media scanner runs asynchronously with an image MIME filter and no completion
        // callback, so it does not change the listing below.
        MediaScannerConnection.scanFile(context, new String[]{pathStr}, new String[]{"image/*"}, null);
        FileHelper.mk2ndscanDir(pathStr, this);
        File dirfile = new File(pathStr);
        File[] files = dirfile.listFiles();
        // listFiles returns null when the folder is missing or unreadable; the adapter then keeps
        // its empty list and shows the empty view. Each entry is added without filtering by type.
        if (files != null) {
            picPaths.clear();
            for (File file : files) {
                picPaths.add(file.getAbsolutePath());
            }
            glowAlbumAdapter.setNewData(picPaths);
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onEffectiveClick(View v) {

    }

    @Override
    public void onPicChoosed(String str) {
        // The caller reads the chosen path from the path extra of the result.
        Intent intent = new Intent();
        intent.putExtra("path", str);
        setResult(RESULT_OK, intent);
        finish();
    }
}
