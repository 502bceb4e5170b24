package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Replacement for the MagicIndicator library (not served here): the line under the tabs; the app draws none (its adapters return null). */
public interface IPagerIndicator {
}
