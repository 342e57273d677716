/*
 * Static helpers for the local file system: checking that a path exists, deleting single files,
 * whole directory trees or one directory's files with a given suffix, listing a directory's
 * entries as paths, and creating an empty .nomedia marker. deleteDirectory and
 * deleteDirectorySuffix send each file through deleteFile(String), so its return value decides
 * whether their loops go on. Exceptions are caught and handed to CrashUtils.putCrash rather than
 * thrown.
 */
package com.lemon.sxkt.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

	/**
	 * 判断文件是否存在
	 * @param pathStr
	 * @return
	 */
	public static boolean getFileExit(String pathStr) {
		File tempFile = new File(pathStr);
		return tempFile.exists();
	}

	/**
	 * 文件存在时删除文件
	 * 
	 * @param file
	 */
	private static void deleteFile(File file) {
		if (file.exists() && file.isFile()) {
			file.delete();// 文件存在时
			return;
		}
		return;
	}

	/**
	 * 删除文件
	 * 
	 * @param path
	 */
	public static boolean deleteSDFile(String path) {

		LogUtil.LOGE("删除文件的目录:" + path);

		File file = new File(path);

		// Only a regular file is deleted; a directory or a missing path returns false and nothing
		// is touched.
		if (file.isFile() && file.exists()) {
			return 	file.delete();
		}else{
			LogUtil.LOGE("文件不存在或文件非法", path);
			return false;
		}
	}

	public static boolean deleteFile(String path) {

		try {
			LogUtil.LOGE("删除文件的目录:" + path);
			File videoFile = new File(path);

			// A missing path is not treated as a failure: the method falls through and returns
			// true, so a directory cleanup keeps going. Only a thrown exception or a failed delete
			// of an existing path gives false.
			if (videoFile.exists()) {
				return videoFile.delete();// 文件存在时
			}

			LogUtil.LOGE("文件不存在", path);
			try {
				videoFile.delete();
			} catch (Exception e) {
				e.printStackTrace();
				CrashUtils.putCrash(e);
			}

		} catch (Exception e) {
			e.printStackTrace();
			CrashUtils.putCrash(e);
			LogUtil.LOGE("文件删除报错", path);
			return false;// 删除失败 返回false
		}

		// 其余情况都直接返回true

		return true;
	}

	/**
	 * 删除文件夹
	 * @param sPath 文件
	 */
	public static boolean deleteDirectory(String sPath) {
		// 如果sPath不以文件分隔符结尾，自动添加文件分隔符
		if (!sPath.endsWith(File.separator)) {
			sPath = sPath + File.separator;
		}
		File dirFile = new File(sPath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		// Children go first because File.delete only removes an empty directory; the loop recurses
		// into subdirectories and stops at the first child that reports false, leaving the rest in
		// place.
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag) break;
			} // 删除子目录
			else {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) break;
			}
		}

		if (!flag) {
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	public static void deleteDirectorySuffix(String sPath, String suffix) {
		// 如果sPath不以文件分隔符结尾，自动添加文件分隔符
		if (!sPath.endsWith(File.separator)) {
			sPath = sPath + File.separator;
		}
		File dirFile = new File(sPath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return;
		}
		boolean flag = true;
		// 删除文件夹下以指定后缀结尾的文件(不含子目录)
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				// Only files directly in this directory are matched, by name suffix: with suffix
				// ".mp4", "a.mp4" is deleted but "a.mp4.tmp" and files inside subdirectories are
				// not.
				if ((files[i].getName()).endsWith(suffix)) {
					flag = deleteFile(files[i].getAbsolutePath());
				}
				if (!flag)
					break;
			}
		}
	}

	/**
	 * 获取目录下所有文件
	 *
	 * @param realpath
	 *            文件目录路径
	 * @return fileList 文件路径List
	 */
	public static List<String> getFileList(String realpath) {

		List<String> fileList = null;

		try {

			fileList = new ArrayList<String>();

			File realFile = new File(realpath);
			File[] subfiles = realFile.listFiles();

			// If realpath is not a readable directory, listFiles gives null, the loop throws, and
			// the catch returns the still-empty list, so callers get an empty list rather than
			// null.
			for (File file : subfiles) {
				fileList.add(file.getPath());
			}

			if (CommonUtil.listIsEmpty(fileList)) {
				LogUtil.LOGE(realpath + "    " + "找不到文件!");
			}

		} catch (Exception e) {
			e.printStackTrace();
			CrashUtils.putCrash(e);
			return fileList;
		}

		return fileList;
	}

	public static void createNoMedia(String realPath) {
		// The name is appended with no separator, so realPath must end with one: "/sdcard/app/"
		// gives "/sdcard/app/.nomedia".
		File file = new File(realPath + ".nomedia");
		if (!file.exists()) {
			try {
				file.createNewFile();
				LogUtil.LOGE("创建nomedia文件");
			} catch (Exception e) {
				e.printStackTrace();
				CrashUtils.putCrash(e);
			}
		}
	}
}
