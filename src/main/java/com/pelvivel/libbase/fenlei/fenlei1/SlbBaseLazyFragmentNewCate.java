package com.pelvivel.libbase.fenlei.fenlei1;

/**
 * 分类模块里的同名基类，模板与 com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate 相同，直接沿用它。
 */
public abstract class SlbBaseLazyFragmentNewCate extends com.pelvivel.libbase.base.SlbBaseLazyFragmentNewCate {
}
