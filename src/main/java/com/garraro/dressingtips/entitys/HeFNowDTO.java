package com.garraro.dressingtips.entitys;

/**
 * Named by the weather screen only; it carries no fields.
 */
public class HeFNowDTO {
}
