/*
 * Declares the data-access contract for Radio, Episode and Category records. It has single and
 * list inserts that return long and long[] values, lookups of one record by an int id, and queries
 * that return Radio lists, some filtered by a category id or a name string. getPosition maps an
 * int id to an int result.
 */
package com.valrinix.data.db.dao;

import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.data.db.entity.Radio;

import java.util.List;

public interface QuranDao {
    long insertRadio(Radio radio);

    long[] insertRadios(List<Radio> radio);


    List<Radio> getRadioList();


    List<Radio> getRadioListByStationId(int categoryId);


    List<Radio> getRadioListByStationIdWithlimit(int categoryId);

    List<Radio> getFavoriteRadioList();

    Radio getRadioDetailsByPosition(int id);


    Radio getRadioDetails(int id);

    long insertEpisode(Episode episode);

    long[] insertEpisodeList(List<Episode> episodeList);

    List<Episode> getEpisodeByRadioId(int radioId);

    Episode getEpisodeById(int episodeId);

    List<Radio> searchRadio(String name);


    List<Category> getRadioStationList();

    Category getRadioStationDetails(int id);

    long insertRadioStation(Category category);

    List<Radio> getNewRadioList();

    List<Radio> getFeaturedRadioList();

    int getPosition(int id);
}
