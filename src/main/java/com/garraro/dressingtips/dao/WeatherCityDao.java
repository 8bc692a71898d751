package com.garraro.dressingtips.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.garraro.dressingtips.entitys.WeatherCityEntity;

import java.util.List;

/**
 * City table imported from the bundled CSV. region holds the district's Chinese name.
 */
@Dao
public interface WeatherCityDao {
    @Query("SELECT COUNT(*) FROM WeatherCityEntity")
    int getCount();

    @Insert
    void insert(List<WeatherCityEntity> list);

    @Query("SELECT * FROM WeatherCityEntity")
    List<WeatherCityEntity> getAll();

    @Query("SELECT * FROM WeatherCityEntity WHERE region = :name")
    List<WeatherCityEntity> query(String name);

    // The name with its last character (区/县/市) dropped, or the full name
    @Query("SELECT * FROM WeatherCityEntity WHERE region = :shortName OR region = :name")
    List<WeatherCityEntity> query(String shortName, String name);
}
