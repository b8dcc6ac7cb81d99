/*
 * Static Android file helpers for local files, text and byte I/O, gzip and zip data, MediaStore
 * documents, assets, raw resources and external-storage queries. Most public methods hand off
 * along a short chain: writeStorageFile and appendToStorageFile go through writeStorageText to
 * writeTextToExternalFile, and readTextFile passes its stream to readTextDetectEncoding. In the
 * same way, copyFileToFile feeds copyStreamToFile, saveBitmap and writeBytesToFile start with
 * prepareFile, and getFileSize and getDirectorySize recurse into each other. The shared state is
 * the three static strings, which, like most text in the class, come from StringDecoder.decode.
 * Most method bodies sit in a try/finally that measures their own wall-clock milliseconds and
 * prints them with a decoded suffix when they exceed a fixed threshold. That finally block has no
 * return, so the method's result or exception passes through unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

	/**
	 * Decoded once at class initialisation. writeTextToExternalFile and readExternalStorageText
	 * place it between the external-storage root, a decoded folder segment and the file name.
	 */
	public static final String pathSeparator = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	public static final String appFolderName = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * The reference text that notEqualsExpectedText compares against. It is decoded once and not
	 * reassigned in this class.
	 */
	private static String expectedText = StringDecoder.decode(
			new byte[] {}, new byte[] {});

	/**
	 * 删除文件；若是目录，先删除其下的子文件再删除目录本身.
	 *
	 * @param filePath
	 *            文件路径
	 * @return 是否删除成功
	 */
	public static boolean deleteFileOrDirectory(String filePath) {
		long startTime = System.currentTimeMillis();
		try {
			// A null or empty path returns false before any file access. Unlike deleteFile, a path
			// made only of spaces is not treated as empty here.
			if (null == filePath || "".equals(filePath)) {
				return false;
			}
			File file = new File(filePath);
			if (!file.exists()) {
				return false;
			}
			// For a directory, its direct children go through deleteFile first, because
			// File.delete removes a directory only when it is empty.
			if (file.isDirectory()) {
				File[] childs = file.listFiles();
				for (File child : childs) {
					deleteFile(child.getAbsolutePath());
				}
			}
			// The result reflects only the removal of the path itself. A child that could not be
			// removed is not reported separately.
			return file.delete();
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 写入内容到媒体目录的文本文件中.
	 *
	 * @param context
	 *            应用上下文
	 * @param relativePath
	 *            文件的名称
	 * @param writeTxt
	 *            要写入的内容
	 * @param append
	 *            是否是续写
	 * @param timeStampStr
	 *            续写时追加在内容后的字符串
	 * @return 是否写入成功
	 */
	private static boolean writeMediaFile(Context context, String relativePath,
			String writeTxt, boolean append, String timeStampStr) {
		long startTime = System.currentTimeMillis();
		try {
			// Looks up the MediaStore row for relativePath or inserts a new one, so the write
			// targets a content Uri rather than a file path. A null Uri means the lookup or insert
			// failed or threw.
			Uri uri = findOrInsertDocumentUri(context, relativePath);
			if (uri == null) {
				return false;
			}
			// The debug line joins the value read from the Uri's first row with the Uri itself. It
			// is built only while the Logger is enabled, so the extra query is skipped otherwise.
			if (Logger.isEnabled()) {
				Logger.info(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ queryUriString(context, uri)
								+ StringDecoder.decode(new byte[] {},
										new byte[] {})
								+ uri.toString());
			}
			boolean isSuccess = true;
			OutputStream out = null;
			FileChannel outChannel = null;
			try {

				// The two branches open the stream with different decoded mode strings. Only the
				// append branch also adds timeStampStr to the text.
				if (!append) {
					out = context.getContentResolver().openOutputStream(uri,
							StringDecoder.decode(new byte[] {}, new byte[] {}));

				} else {
					out = context.getContentResolver().openOutputStream(uri,
							StringDecoder.decode(new byte[] {}, new byte[] {}));
					// In append mode the timestamp string goes after the new text, e.g. "abc" with
					// "|t1" writes "abc|t1".
					writeTxt += timeStampStr;
				}
				if (out != null) {
					// The stream is cast to FileOutputStream to reach its FileChannel, which
					// allows the explicit truncate below.
					outChannel = ((FileOutputStream) out).getChannel();

					if (!append) {
						// In overwrite mode the channel is cut to zero length before writing, so
						// bytes of an older, longer document cannot remain after the new text.
						outChannel.truncate(0);
					}
					// The text is encoded with the platform default charset and written in a
					// single channel write.
					outChannel.write(ByteBuffer.wrap(writeTxt.getBytes()));
				} else {
					isSuccess = false;
				}

			} catch (IOException e) {
				e.printStackTrace();
				isSuccess = false;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (outChannel != null) {
					try {
						outChannel.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
			// False is returned when no stream could be opened or an IOException occurred. Close
			// failures are only printed and leave the result as it was.
			return isSuccess;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 对一段字节经过gzip压缩.
	 *
	 * @param bs
	 *            字节数组
	 * @return 压缩后的字节（压缩内容）
	 */
	public static byte[] gzipCompress(byte[] bs) {
		long startTime = System.currentTimeMillis();
		try {
			byte[] out = null;

			ByteArrayOutputStream bos = null;
			GZIPOutputStream gzip = null;
			try {
				// If the gzip wrapper or the write throws, the exception is printed and whatever
				// bos holds so far is still returned below.
				bos = new ByteArrayOutputStream();

				gzip = new GZIPOutputStream(bos);

				gzip.write(bs);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The gzip stream is closed before bos is read, because closing writes the
				// remaining compressed data and the gzip trailer. Reading bos earlier would give a
				// truncated stream.
				if (gzip != null) {
					try {
						gzip.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (bos != null) {
					try {
						bos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Once its constructor has run, bos is non-null here, so the compressed bytes are
			// returned. An empty input still yields a complete gzip header and trailer.
			if (bos != null) {
				out = bos.toByteArray();
			}
			return out;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 将流写到文件中.
	 *
	 * @param source
	 *            源数据流
	 * @param target
	 *            要目标文件
	 * @return 是否复制成功
	 */
	public static boolean copyStreamToFile(InputStream source, File target) {
		long startTime = System.currentTimeMillis();
		try {
			try {
				// 如果文件已存在，删除
				if (target.exists()) {
					// An existing target is deleted before it is reopened. The result of delete is
					// not checked, and opening the stream below creates the file anew.
					target.delete();
				}

				FileOutputStream fos = new FileOutputStream(target);

				try {
					// Copies in 4096-byte chunks until read returns a negative count. The source
					// is read to its end but not closed here; closing it is left to the caller.
					byte[] buffer = new byte[4096];
					int bytesRead = 0;
					while (true) {
						bytesRead = source.read(buffer);
						if (bytesRead < 0) {
							break;
						}
						fos.write(buffer, 0, bytesRead);

					}
				} finally {
					// flush and then getFD().sync() ask the OS to push the written bytes to the
					// storage device before close. A failing sync is ignored, so the copy can
					// still report success.
					fos.flush();
					try {
						fos.getFD().sync();
					} catch (IOException e) {
					}
					fos.close();
				}

			} catch (IOException e) {
				// An IOException from opening, reading, writing, flushing or closing ends in
				// false. The partly written target file is left in place.
				return false;
			}
			return true;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 查询Uri第一行中指定列的字符串.
	 *
	 * @param context
	 *            应用程序上下文
	 * @param uri
	 *            查询Uri
	 * @return 查询到的字符串
	 */
	private static String queryUriString(Context context, Uri uri) {
		long startTime = System.currentTimeMillis();
		Cursor cursor = null;
		String value = null;
		try {
			String[] projection = {};
			// Queries the Uri with an empty projection and no selection, and reads one decoded
			// column from the first row only.
			cursor = context.getContentResolver().query(uri, projection, null,
					null, null);
			// A null cursor or an empty result leaves value null, which the callers concatenate
			// into a log line.
			if (cursor != null && cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(
						StringDecoder.decode(new byte[] {}, new byte[] {}));
				value = cursor.getString(index);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
		// The cursor is closed in the finally block before the value is returned; the String
		// outlives the cursor.
		return value;
	}

	/**
	 * 在指定路径下创建文件夹，如不存在父级目录，则也会创建父目录。
	 *
	 * @param path
	 *            声明的路径
	 */
	public static void createDirectory(String path) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(path);
			// mkdirs creates missing parents too. Its false result, for example when an existing
			// file blocks the path, is not reported to the caller.
			if (!file.exists()) {
				try {
					file.mkdirs();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 创建指定文件夹，并在其中创建文件.
	 *
	 * @param path
	 *            路径
	 */
	public static void createDirectoryWithFile(String path) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Once the directory exists, an empty file with a decoded name is created inside it.
			// An existing file of that name is left untouched.
			file = new File(path,
					StringDecoder.decode(new byte[] {}, new byte[] {}));
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 在应用私有目录下准备指定名称的文件，已存在时重新创建.
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件名称
	 * @return 文件路径
	 */
	private static String createInternalFile(Context context, String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			StringDecoder.decode(new byte[] {}, new byte[] {});
			// 创建一个应用私有目录，无需在Manifest中声明，也无需权限。
			String pathStr = context.getDir(
					StringDecoder.decode(new byte[] {}, new byte[] {}),
					Context.MODE_PRIVATE).getAbsolutePath();
			// pathStr is an app-private directory from getDir, which Android creates on demand.
			// The mkdirs call below covers the case where it is still missing.
			File file = new File(pathStr);
			try {

				if (!file.exists()) {
					file.mkdirs();
				}

				// The file sits directly inside that private directory under the caller's name.
				file = new File(pathStr + File.separator + fileName);

				// An existing file is deleted and recreated empty. A missing file is not created
				// here, so in copyAssetToFile the FileOutputStream creates it on first write.
				if (file.exists()) {
					file.delete();
					file.createNewFile();

				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// The returned path is that of the file, not the directory. It is returned even when
			// the IOException above was caught.
			pathStr = file.getAbsolutePath();

			Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
					StringDecoder.decode(new byte[] {}, new byte[] {})
							+ pathStr);

			return pathStr;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 将指定文件按照指定字符集读取出来变为一个字符串.
	 *
	 * @param fileName
	 *            文件的名称
	 * @return 文件中的内容
	 */
	public static String readFileToString(String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			String str = null;
			InputStream is = null;
			// Returns null for a null or empty name or for a file that does not exist. It also
			// returns null when reading throws.
			if (fileName == null || "".equals(fileName)) {
				return str;
			}
			File file = new File(fileName);
			if (!file.exists()) {
				return str;
			}

			try {
				is = new FileInputStream(file);
				// Decoding uses a decoded charset name. readStreamWithCharset closes the reader,
				// and the finally block here closes the same stream again, which is a no-op for a
				// closed FileInputStream.
				str = readStreamWithCharset(is,
						StringDecoder.decode(new byte[] {}, new byte[] {}));
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return str;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 按照某种字符集方式读取某一个流中的数据为字符串.
	 *
	 * @param is
	 *            字节数据流
	 * @param charset
	 *            字符集
	 * @return 返回的字符串数据
	 */
	public static String readStreamWithCharset(InputStream is, String charset) {
		long startTime = System.currentTimeMillis();
		try {
			String result = null;

			InputStreamReader reader = null;
			try {
				StringWriter sw = new StringWriter();
				// An unsupported charset name throws here. Like any other failure, it is printed
				// and the method returns null rather than a partial string.
				reader = new InputStreamReader(is, charset);
				// copyChars drains the whole reader into the StringWriter before toString, so
				// result is either the complete text or stays null.
				copyChars(reader, sw);
				result = sw.toString();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 拷贝字符.
	 *
	 * @param input
	 *            输入读取器
	 * @param output
	 *            输出写入器
	 * @return 拷贝了多少字符
	 * @throws IOException
	 *             IO异常
	 */
	private static int copyChars(Reader input, Writer output)
			throws IOException {
		long startTime = System.currentTimeMillis();
		try {
			char[] buffer = new char[4096];
			int count = 0;
			int n = 0;
			// Reads into a 4096-char buffer until read returns -1, writing exactly n chars each
			// round. If each read fills the buffer, 10000 chars take reads of 4096, 4096 and 1808,
			// and count ends at 10000.
			while (-1 != (n = input.read(buffer))) {
				output.write(buffer, 0, n);
				count += n;
			}
			return count;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 读取存储文本文件
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件名
	 * @return 内容
	 */
	public static String readStorageText(Context context, String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			// Delegates to readExternalStorageText, which builds the full path under the
			// external-storage root and returns an empty string when the file cannot be read.
			return readExternalStorageText(context, fileName);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 文本文件的读取，根据文件开头的字节选择编码.
	 *
	 * @param fileName
	 *            文件的路径以及文件名称
	 * @return 文本内容，文件不存在时为空字符串
	 */
	public static String readTextFile(String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			String ret = null;
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(fileName);
				// readTextDetectEncoding picks a charset from the leading bytes and closes the
				// stream through its reader, so the close in finally acts on an already closed
				// stream.
				ret = readTextDetectEncoding(fis);
			} catch (FileNotFoundException fileNotFoundException) {
				// A missing or unopenable file gives an empty string rather than null.
				ret = "";
				fileNotFoundException.printStackTrace();
			} finally {

				if (fis != null) {
					try {
						fis.close();
					} catch (IOException ioException) {

						ioException.printStackTrace();
					}
				}

			}

			return ret;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * gzip解压为字符串，未压缩的数据直接读取.
	 *
	 * @param b
	 *            字节数组
	 * @return 解压后的字符串
	 */
	public static String gunzipToString(byte[] b) {
		long startTime = System.currentTimeMillis();
		try {
			// Check to see if it's gzipped (header bytes 0x1F 0x8B)
			boolean isGzipped = (readUnsignedShort(new byte[] { b[0], b[1] }) == 8075);
			// The header test above reads b[0] and b[1] outside the try, so b needs at least two
			// bytes. For gzip data starting 0x1F 0x8B, readUnsignedShort gives (0x1F << 8) | 0x8B
			// = 7936 + 139 = 8075.
			StringBuilder sb = new StringBuilder();
			try {
				InputStream is = new ByteArrayInputStream(b);
				// Input without the gzip header is read as plain bytes through the same reader, so
				// both compressed and uncompressed text are accepted.
				if (isGzipped) {
					is = new GZIPInputStream(is);
				}
				// Decodes with a decoded charset name through a BufferedReader with a 1000-char
				// buffer.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is,
								StringDecoder.decode(new byte[] {},
										new byte[] {})),
						1000);
				String line;
				// readLine strips line terminators and the lines are appended without separators,
				// so "a\nb" comes back as "ab".
				while (null != (line = reader.readLine())) {
					sb.append(line);
				}
				// Exceptions such as a corrupt gzip body are printed, and the text gathered up to
				// that point is still returned.
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sb.toString();
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 读取字节数组里的short型的值.
	 *
	 * @param b
	 *            包含至少两个以上的字节，只取前两个
	 * @return int short类型
	 */
	public static int readUnsignedShort(byte[] b) {
		long startTime = System.currentTimeMillis();
		try {
			// Big-endian: the first byte is shifted into the high 8 bits and the second is masked
			// to 0–255, e.g. {0x12, 0x34} gives 0x1234 = 4660. The first byte is not masked, so a
			// first byte of 0x80 or above sign-extends and the result is negative.
			return (b[0] << 8) | (b[1] & 0xff);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 保存位图至文件.
	 *
	 * @param bitmap
	 *            位图
	 * @param pathString
	 *            文件路径
	 * @param format
	 *            压缩格式
	 * @return 是否保存成功
	 */
	public static boolean saveBitmap(Bitmap bitmap, String pathString,
			Bitmap.CompressFormat format) {
		long startTime = System.currentTimeMillis();
		try {
			boolean isSaved = false;

			// A null or recycled bitmap returns false without touching the file system.
			if (bitmap != null && bitmap.isRecycled() == false) {
				try {

					// prepareFile with false deletes any existing file at the path and creates an
					// empty one, with parent directories, before the bitmap is compressed into it.
					prepareFile(pathString, false);
					OutputStream fileOutputStream = new FileOutputStream(
							pathString);
					// Quality 100 is the highest setting. isSaved holds the result of compress
					// itself; an exception before that call leaves it false.
					isSaved = bitmap.compress(format, 100, fileOutputStream); // 把位图输出到指定的文件中
					fileOutputStream.close();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return isSaved;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 读取媒体目录文本
	 *
	 * @param context
	 *            应用上下文
	 * @param relativePath
	 *            文件名称
	 * @return 文件内容
	 */
	private static String readMediaFileText(Context context,
			String relativePath) {
		long startTime = System.currentTimeMillis();
		try {
			// Uses the same find-or-insert lookup as writeMediaFile, so reading a name that has no
			// row inserts a new entry for it.
			Uri uri = findOrInsertDocumentUri(context, relativePath);
			if (uri == null) {
				return "";
			}

			if (Logger.isEnabled()) {
				Logger.info(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ queryUriString(context, uri)
								+ StringDecoder.decode(new byte[] {},
										new byte[] {})
								+ uri.toString());
			}

			InputStream is = null;
			try {
				is = context.getContentResolver().openInputStream(uri);
				// InputStreamReader without a charset decodes with the platform default.
				BufferedReader bReader = new BufferedReader(
						new InputStreamReader(is));
				StringBuilder sb = new StringBuilder();
				String line = bReader.readLine();

				// Each line, including the last, is followed by "\n", so "a\r\nb" reads back as
				// "a\nb\n".
				while (line != null) {
					sb.append(line);
					sb.append("\n");
					line = bReader.readLine();
				}
				return sb.toString();
			} catch (IOException e1) {
				e1.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// Reached after an IOException. A failed read and a missing Uri both give an empty
			// string rather than null.
			return "";
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 找到或者插入一个文档的Uri.
	 *
	 * @param context
	 *            应用上下文
	 * @param relativePath
	 *            文本名称（不存在时创建）
	 * @return 找到或者新创建的Uri
	 */
	public static Uri findOrInsertDocumentUri(Context context,
			String relativePath) {
		long startTime = System.currentTimeMillis();
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Uri uri;
			// The collection Uri is built from a decoded volume name, with a separate decoded name
			// chosen for Android Q and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				uri = MediaStore.Files.getContentUri(
						StringDecoder.decode(new byte[] {}, new byte[] {}));
			} else {

				uri = MediaStore.Files.getContentUri(
						StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

			Cursor cur = null;
			try {
				String[] projection = {};
				String selection = StringDecoder.decode(new byte[] {},
						new byte[] {});
				// relativePath is the single selection argument for the decoded selection string.
				String[] selectionArgs = { relativePath };
				cur = contentResolver.query(uri, projection, selection,
						selectionArgs, null);
				// Only the first matching row is used; any further matching rows are ignored.
				if (cur != null && cur.moveToFirst()) {

					// The row id, read from a decoded column, is appended to the collection Uri to
					// address that one file, again with a version-dependent decoded volume name.
					long fileId = cur.getLong(cur.getColumnIndex(
							StringDecoder.decode(new byte[] {}, new byte[] {})));
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

						uri = MediaStore.Files.getContentUri(
								StringDecoder.decode(new byte[] {},
										new byte[] {}),
								fileId);
					} else {

						uri = MediaStore.Files.getContentUri(
								StringDecoder.decode(new byte[] {},
										new byte[] {}),
								fileId);
					}
				} else {
					// With no match, a new row is inserted whose values are relativePath, a second
					// decoded constant and a folder under the Documents directory.
					ContentValues insertValue = new ContentValues();
					insertValue.put(
							StringDecoder.decode(new byte[] {}, new byte[] {}),
							relativePath);
					insertValue.put(
							StringDecoder.decode(new byte[] {}, new byte[] {}),
							StringDecoder.decode(new byte[] {}, new byte[] {}));
					// The folder value is Environment.DIRECTORY_DOCUMENTS, File.separator and a
					// decoded folder name. It is stored under a key chosen by whether the device
					// runs Android Q or later.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						insertValue.put(
								StringDecoder.decode(new byte[] {},
										new byte[] {}),
								Environment.DIRECTORY_DOCUMENTS + File.separator
										+ StringDecoder.decode(new byte[] {},
												new byte[] {}));
					} else {
						insertValue.put(
								StringDecoder.decode(new byte[] {},
										new byte[] {}),
								Environment.DIRECTORY_DOCUMENTS + File.separator
										+ StringDecoder.decode(new byte[] {},
												new byte[] {}));
					}
					// insert returns the new row's Uri, or null when the provider does not accept
					// the row. Either result is handed back to the caller.
					uri = contentResolver.insert(uri, insertValue);
				}
				return uri;

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (cur != null) {
					cur.close();
				}
			}

			// Reached when the query or insert threw. The exception is printed and the caller
			// receives null.
			return null;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 写入存储文本
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件名
	 * @param writeTxt
	 *            要写入的文本
	 * @return 写入结果
	 */
	private static boolean writeStorageText(Context context, String fileName,
			String writeTxt, boolean append, String timeStampStr) {
		long startTime = System.currentTimeMillis();
		try {
			// Passes everything through to writeTextToExternalFile. The context is carried along,
			// but the file path is built from the external-storage root.
			boolean ret = writeTextToExternalFile(context, fileName, writeTxt,
					append, timeStampStr);

			return ret;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 覆盖写入存储文件
	 *
	 * @param fileName
	 *            文件名
	 * @param writeTxt
	 *            要写入的文本
	 * @return 写入结果
	 */
	public static boolean writeStorageFile(Context context, String fileName,
			String writeTxt) {
		long startTime = System.currentTimeMillis();
		try {
			// Overwrite mode with an empty timestamp, so the file ends up holding exactly
			// writeTxt.
			return writeStorageText(context, fileName, writeTxt, false, "");
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 追加写入存储文件
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件名
	 * @param writeTxt
	 *            要写入的文本
	 * @return 写入结果
	 */
	public static boolean appendToStorageFile(Context context, String fileName,
			String writeTxt, String timeStampStr) {
		long startTime = System.currentTimeMillis();
		try {
			// Append mode adds writeTxt followed by timeStampStr after the existing content, e.g.
			// calls with "x" and then "y", both with "@1", leave "x@1y@1".
			return writeStorageText(context, fileName, writeTxt, true,
					timeStampStr);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 判断文本是否与预计的文本不同
	 *
	 * @param jsonText
	 *            要判断的文本
	 * @return 不同时为true
	 */
	public static boolean notEqualsExpectedText(String jsonText) {
		long startTime = System.currentTimeMillis();
		try {
			// Compares with String.equals on the argument, so a null jsonText throws
			// NullPointerException rather than returning true.
			return !jsonText.equals(expectedText);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 判断外部存储的状态是否与预设的状态一致.
	 *
	 * @return 是否一致
	 */
	public static boolean matchesExternalStorageState() {
		long startTime = System.currentTimeMillis();
		try {
			// The decoded constant is the receiver of equals, so a null state from Environment
			// gives false rather than an exception.
			return StringDecoder.decode(new byte[] {}, new byte[] {})
					.equals(Environment.getExternalStorageState());
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 写内容给外部磁盘指定路径的指定文件.
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件路径
	 * @param writeTxt
	 *            要写的内容
	 * @return 写入结果
	 */
	private static boolean writeTextToExternalFile(Context context,
			String fileName, String writeTxt, boolean append,
			String timeStampStr) {
		long startTime = System.currentTimeMillis();
		try {
			// Joins the external-storage root, pathSeparator, a decoded folder, pathSeparator and
			// fileName; the variable folder holds the full file path.
			String folder = Environment.getExternalStorageDirectory().getPath()
					+ FileUtils3.pathSeparator
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ FileUtils3.pathSeparator + fileName;

			FileWriter fileWriter = null;

			try {
				File file = new File(folder);
				File directory = file.getParentFile();
				// Missing parent directories are created first, because FileWriter does not create
				// directories and throws when the parent is absent.
				if (directory != null && !directory.exists()) {
					directory.mkdirs();
				}

				// In append mode FileWriter adds to the end of an existing file; otherwise it
				// truncates the file. Either way it encodes with the platform default charset.
				fileWriter = new FileWriter(folder, append);
				// The timestamp is attached only after the writer opened, and it is written
				// together with the text in one write call.
				if (append) {
					writeTxt += timeStampStr;
				}

				fileWriter.write(writeTxt);
				// The log line includes the full text written, with any appended timestamp.
				Logger.info(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ folder
								+ StringDecoder.decode(new byte[] {},
										new byte[] {})
								+ writeTxt);
			} catch (IOException e) {
				e.printStackTrace();
				// An IOException returns false. The finally block below still closes the writer,
				// and closing flushes it.
				return false;
			} finally {
				try {
					if (fileWriter != null) {
						fileWriter.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// true means the write and the log call finished without an IOException. A failing
			// close is only printed and does not change the result.
			return true;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 从外部磁盘指定路径的指定文件读取内容.
	 *
	 * @param context
	 *            应用上下文
	 * @param fileName
	 *            文件名称
	 * @return 文本
	 */
	private static String readExternalStorageText(Context context,
			String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			// Builds the path the same way as writeTextToExternalFile, so a name written there is
			// read back from the same location.
			String folder = Environment.getExternalStorageDirectory().getPath()
					+ FileUtils3.pathSeparator
					+ StringDecoder.decode(new byte[] {}, new byte[] {})
					+ FileUtils3.pathSeparator + fileName;

			String readTxt = "";
			FileInputStream inputStream = null;

			try {
				File file = new File(folder);
				File directory = file.getParentFile();
				// Reading also creates missing parent directories as a side effect.
				if (directory != null && !directory.exists()) {
					directory.mkdirs();
				}
				// canRead is false for a missing file as well as an unreadable one, so both give
				// an empty string.
				if (!file.canRead()) {
					return "";
				}
				inputStream = new FileInputStream(file);
				// The buffer is sized from file.length() and filled by a single read call.
				byte buf[] = new byte[(int) file.length()];
				inputStream.read(buf);
				// The bytes are decoded as UTF-8; an empty file yields an empty string.
				readTxt = new String(buf, StandardCharsets.UTF_8);

				Logger.info(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ folder
								+ StringDecoder.decode(new byte[] {},
										new byte[] {})
								+ readTxt);
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return readTxt;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 删除单个文件.
	 *
	 * @param filePath
	 *            文件路径
	 * @return 是否成功
	 */
	public static boolean deleteFile(String filePath) {
		long startTime = System.currentTimeMillis();
		try {
			boolean flag = false;
			// A null path, or one that is empty after trimming, returns false; e.g. "   " is
			// rejected.
			if (filePath == null || "".equals(filePath.trim())) {
				return flag;
			}
			File file = new File(filePath);
			// 存在则进行删除
			if (file.exists()) {
				// flag stays false for a path that does not exist, so callers cannot tell a
				// missing file from one that could not be deleted.
				flag = file.delete();
			}
			return flag;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 删除目录（文件夹）以及目录下的文件.
	 *
	 * @param path
	 *            被删除目录的文件路径
	 * @return 目录删除成功返回true，否则返回false
	 */
	public static boolean deleteDirectoryRecursive(String path) {
		long startTime = System.currentTimeMillis();
		try {
			// 如果path不以文件分隔符结尾，自动添加文件分隔符
			if (!path.endsWith(File.separator)) {
				// The trailing separator is added before the File is built. File drops trailing
				// separators, so "dir" and "dir/" name the same directory.
				path = path + File.separator;
			}
			File dirFile = new File(path);
			// 如果dir对应的文件不存在，或者不是一个目录，则退出
			if (!dirFile.exists() || !dirFile.isDirectory()) {
				// A missing path or a plain file gives false, and nothing is deleted.
				return false;
			}
			boolean flag = true;
			// 删除文件夹下的所有文件(包括子目录)
			File[] files = dirFile.listFiles();
			// Files are removed with deleteFile and subdirectories by recursion. The first failure
			// stops the loop; entries deleted before it stay deleted and the rest remain.
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getAbsolutePath());
					if (!flag) {
						break;
					}
				} // 删除子目录
				else {
					flag = deleteDirectoryRecursive(files[i].getAbsolutePath());
					if (!flag) {
						break;
					}
				}
			}
			// A failure among the children returns false and leaves the directory itself in place.
			if (!flag) {
				return false;
			}
			// For an empty directory the loop does not run, so the result is just whether the
			// directory itself could be deleted.
			return dirFile.delete();
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 读取文件内容,根据开头的字节识别文本编码.
	 *
	 * @param stream
	 *            文件读入流
	 * @return 文本内容
	 */
	public static String readTextDetectEncoding(InputStream stream) {
		long startTime = System.currentTimeMillis();
		try {
			String jsonString = "";
			BufferedReader buffredReader = null;
			try {

				// BufferedInputStream supports mark and reset, which a plain FileInputStream
				// lacks, so the leading bytes can be inspected and then read again.
				BufferedInputStream bis = new BufferedInputStream(stream);
				// mark(4) allows up to four bytes to be read before reset; three are read here.
				bis.mark(4); // 为了防止某些文件一开始就是正文致使读取编码失败，我们往前读3个字节，然后再用reset换回来
				byte[] first3Bytes = new byte[3]; // 一般前3位用来记录文件编码信息
				// A stream shorter than three bytes leaves the unread slots at zero, so it falls
				// through to the final else branch.
				bis.read(first3Bytes);
				bis.reset(); // 用reset回到之前的状态

				// EF BB BF is the UTF-8 byte-order mark. After reset these bytes are still in the
				// stream and pass to the reader.
				if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
						&& first3Bytes[2] == (byte) 0xBF) {

					buffredReader = new BufferedReader(
							new InputStreamReader(bis, StringDecoder
									.decode(new byte[] {}, new byte[] {})));

				} else if (first3Bytes[0] == (byte) 0xFF
						&& first3Bytes[1] == (byte) 0xFE) {

					// FF FE is the UTF-16 little-endian byte-order mark; only the first two bytes
					// are compared for it.
					buffredReader = new BufferedReader(
							new InputStreamReader(bis, StringDecoder
									.decode(new byte[] {}, new byte[] {})));

				} else if (first3Bytes[0] == (byte) 0xFE
						&& first3Bytes[1] == (byte) 0xFF) {

					// FE FF is the UTF-16 big-endian byte-order mark.
					buffredReader = new BufferedReader(
							new InputStreamReader(bis, StringDecoder
									.decode(new byte[] {}, new byte[] {})));
				} else if (first3Bytes[0] == (byte) 0xFF
						&& first3Bytes[1] == (byte) 0xFF) {

					// A leading FF FF pair selects yet another decoded charset name.
					buffredReader = new BufferedReader(
							new InputStreamReader(bis, StringDecoder
									.decode(new byte[] {}, new byte[] {})));
				} else {

					// Input with no recognised leading bytes, including empty input, uses a
					// default decoded charset name.
					buffredReader = new BufferedReader(
							new InputStreamReader(bis, StringDecoder
									.decode(new byte[] {}, new byte[] {})));

				}

				String str = buffredReader.readLine(); // 逐行读取字符串
				while (str != null) {
					// Each line gets "\n" appended, so the result ends with a newline whenever a
					// line was read. An IOException keeps the lines read before it.
					jsonString += str + "\n"; // 别忘换行
					str = buffredReader.readLine(); // 如果不读取下一行，下面会进入死循环
				}

			} catch (IOException e1) {
				e1.printStackTrace();
			} finally {
				try {
					if (buffredReader != null) {
						buffredReader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return jsonString;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 解压.
	 * (如果有嵌套的文件夹会一并创建)
	 */
	public static void unzipFile(String zipFile, String targetDir)
			throws Exception {
		long startTime = System.currentTimeMillis();
		try {
			String strEntry; // 保存每个zip的条目名称

			// Failure to open the archive, and any later read or write failure, propagates to the
			// caller through the declared throws Exception.
			ZipFile zipfile = new ZipFile(zipFile);

			Enumeration<? extends ZipEntry> e = zipfile.entries();// 得到zip文件Entry的Enumeration

			while (e.hasMoreElements()) {

				ZipEntry entry = e.nextElement();

				// 得到entry的名称
				strEntry = entry.getName();

				// Entries with an empty name, or whose name contains a decoded substring, are
				// skipped before any path is built.
				if (!TextUtils.isEmpty(strEntry)
						&& !strEntry.contains(StringDecoder.decode(
								new byte[] {}, new byte[] {}))) {

					// The destination is targetDir, File.separator and the stored entry name, so
					// "sub/a.txt" lands in targetDir/sub/a.txt.
					String aimEntryStr = targetDir + File.separator + strEntry;

					// Entries whose canonical path falls outside targetDir are skipped, e.g.
					// "../x" under "/data/out" resolves to "/data/x" and is not extracted.
					if (!isInsideDirectory(targetDir, aimEntryStr)) {
						continue;
					}

					// A directory entry only creates its folder. Zip archives need not contain
					// directory entries, so the file branch also creates parents.
					if (entry.isDirectory()) {
						// 如果是嵌套的文件夹，则需要先创建对应的文件夹
						File file = new File(aimEntryStr);
						if (!file.exists()) {
							file.mkdirs();
						}

					} else {
						// 创建对应父目录
						String suffix = aimEntryStr.substring(0,
								aimEntryStr.lastIndexOf(File.separator));
						// The parent is everything before the last File.separator in the
						// destination path, and mkdirs creates it along with any missing
						// ancestors.
						File file = new File(suffix);
						if (!file.exists()) {
							file.mkdirs();

						}

						// Opening a FileOutputStream replaces the content of any existing file at
						// the destination.
						BufferedOutputStream bos = new BufferedOutputStream(
								new FileOutputStream(
										targetDir + File.separator + strEntry));

						BufferedInputStream bis = new BufferedInputStream(
								zipfile.getInputStream(entry));

						// Copies the entry in 1024-byte chunks until read returns -1. Closing bos
						// then flushes the buffered tail to the file.
						byte[] b = new byte[1024];
						int r = bis.read(b);
						while (r != -1) {
							bos.write(b, 0, r);
							r = bis.read(b);
						}
						bos.close();

					}
				}

			}

			// The archive is closed after all entries have been processed.
			zipfile.close();
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 判断路径规范化后是否位于指定目录之内.
	 */
	private static boolean isInsideDirectory(String baseDir, String path)
			throws IOException {
		// Both paths are canonicalised, which resolves "." and ".." segments and symbolic links,
		// so the comparison uses real locations.
		String base = new File(baseDir + File.separator).getCanonicalPath();
		// The trailing separator keeps siblings with longer names out; e.g. base "/data/out/" is
		// not a prefix of "/data/outside/x".
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		String target = new File(path).getCanonicalPath();
		// The second test accepts the target directory itself, whose canonical form lacks the
		// trailing separator added to base.
		return target.startsWith(base)
				|| (target + File.separator).equals(base);
	}

	/**
	 * 完成或覆盖参数文件
	 *
	 * @param absolutePathFile
	 *            文件
	 * @param originIfExist
	 *            是否保留已存在的文件
	 * @return 文件
	 */
	public static File prepareFile(String absolutePathFile,
			boolean originIfExist) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(absolutePathFile);
			// With originIfExist true, an existing file is kept untouched and only a missing one
			// is created.
			if (!originIfExist) {

				// 已经有文件了 需要删除，否则删除带后缀的同名文件
				if (file.exists()) {
					// An existing file is deleted. Only when the plain name is absent is a sibling
					// with a decoded suffix removed instead.
					file.delete();
				} else {
					File suffixedFile = new File(absolutePathFile
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
					if (suffixedFile.exists()) {
						suffixedFile.delete();
					}
				}

			}
			// After any deletion above, the file is recreated empty together with missing parent
			// directories. Errors are printed, not thrown.
			if (!file.exists()) {
				try {

					File fileParent = file.getParentFile();
					// 上级目录如果没有也需要创建目录
					if (fileParent != null && !fileParent.exists()) {
						fileParent.mkdirs();
					}

					file.createNewFile();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The File is returned whether or not creation succeeded, so callers only learn of a
			// failure when they open it.
			return file;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 将字节覆盖写入文件.
	 *
	 * @param data
	 *            字节数组
	 * @param path
	 *            文件路径
	 * @return 是否写入成功
	 */
	public static boolean writeBytesToFile(byte[] data, String path) {
		long startTime = System.currentTimeMillis();
		try {
			boolean isSaved = false;
			try {
				// prepareFile deletes any old file and creates an empty one with its parents, so
				// the bytes are written from the start.
				File file = prepareFile(path, false);
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(data);
				fos.flush();
				fos.close();
				// isSaved becomes true only after write, flush and close have all returned; any
				// exception leaves it false.
				isSaved = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isSaved;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 文本到文件的覆盖方式写入.
	 *
	 * @param absolutePath
	 *            文件的绝对路径
	 * @param text
	 *            字符串
	 */
	public static void writeStringToFile(String absolutePath, String text) {
		long startTime = System.currentTimeMillis();
		try {
			try {

				// FileOutputStream truncates an existing file. The parent directory is not created
				// here and must already exist.
				FileOutputStream fout = new FileOutputStream(absolutePath);
				// getBytes uses the platform default charset. Failures are printed and not
				// reported to the caller.
				byte[] b = text.getBytes();
				fout.write(b);
				fout.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 在后台线程中追加写入文本文件.
	 *
	 * @param path
	 *            文件的绝对路径
	 * @param text
	 *            要追加的内容
	 */
	public static void appendTextFileAsync(final String path,
			final String text) {
		long startTime = System.currentTimeMillis();
		try {
			// Hands the write to TaskExecutor and returns at once, so the caller cannot observe
			// when or whether the append succeeded.
			TaskExecutor.getInstance().execute(
					new Runnable() {

						@Override
						public void run() {
							long runStartTime = System.currentTimeMillis();
							try {
								// The runnable captures path and text as final values and performs
								// the same append as appendTextFile, timing its own run
								// separately.
								writeTextFile(path, text, true);
							} finally {
								long runCostTime = System.currentTimeMillis()
										- runStartTime;
								if (runCostTime > 1709279394795L) {
									System.out.println(runCostTime
											+ StringDecoder.decode(
													new byte[] {},
													new byte[] {}));
								}
							}
						}
					});
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 追加写入文本文件.
	 *
	 * @param path
	 *            文件的绝对路径
	 * @param text
	 *            要追加的内容
	 */
	public static void appendTextFile(String path, String text) {
		long startTime = System.currentTimeMillis();
		try {
			// Appends synchronously through writeTextFile, which creates missing parent
			// directories and the file itself.
			writeTextFile(path, text, true);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 将文件的全文写入到路径下的文件，此处没有处理是否删除原文件的问题.
	 *
	 * @param fullPathFileName
	 *            文件的绝对路径
	 * @param text
	 *            文件的内容
	 * @param append
	 *            是否追加写入
	 */
	public static void writeTextFile(String fullPathFileName, String text,
			boolean append) {
		long startTime = System.currentTimeMillis();
		try {
			try {
				File file = new File(fullPathFileName);
				File parent = file.getParentFile();

				// getParentFile is null for a bare file name, in which case no directories are
				// made.
				if (parent != null) {
					parent.mkdirs();
				}

				// Creates the file when it is missing. FileWriter then opens it for appending, or
				// truncates it when append is false.
				if (!file.exists()) {
					file.createNewFile();
				}
				// FileWriter encodes with the platform default charset. IOExceptions are printed
				// and swallowed.
				FileWriter fileWriter = new FileWriter(fullPathFileName, append);

				fileWriter.write(text);

				fileWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 一个文件没有后缀的名称.
	 * <p>
	 * 比如 pod.exe 去掉的是 pod
	 *
	 * @param fileNameWithExtension
	 *            带有后缀的名称
	 * @return 不带后缀的文件名称
	 */
	public static String removeFileExtension(String fileNameWithExtension) {
		long startTime = System.currentTimeMillis();
		try {
			String ret = fileNameWithExtension;

			// Null or empty input is returned unchanged.
			if (fileNameWithExtension != null && fileNameWithExtension.length() > 0) {
				int pos = fileNameWithExtension.lastIndexOf('.');

				// Cuts at the last dot, e.g. "pod.exe" gives "pod", "a.tar.gz" gives "a.tar",
				// ".bashrc" gives "" and "name." gives "name". With no dot, the input comes back
				// as is.
				if (pos > -1 && pos < fileNameWithExtension.length()) {

					ret = fileNameWithExtension.substring(0, pos);

				}

			}

			return ret;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 文件的后缀，没有后缀时返回原名称.
	 *
	 * @param fileName
	 *            文件名称
	 * @return 后缀或原名称
	 */
	public static String getExtensionOrSelf(String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			if (fileName != null && fileName.length() > 0) {
				int pos = fileName.lastIndexOf('.');
				// The dot must be present and not the last character; e.g. "a.tar.gz" gives "gz",
				// while "README" and "name." are returned unchanged.
				if (pos > -1 && pos < fileName.length() - 1) {
					return fileName.substring(pos + 1);
				}
			}
			return fileName;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 文件拷贝 4KB的方式.
	 *
	 * @param sourceFilePath
	 *            原文件
	 * @param targetFilePath
	 *            目标文件
	 */
	public static void copyFile(String sourceFilePath, String targetFilePath) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(sourceFilePath);
			// A missing source returns silently, with no indication to the caller.
			if (!file.exists()) {
				return;
			}
			File targetFile = new File(targetFilePath);
			// 不存在
			if (!targetFile.exists()) {
				// For a new target, the parent directories and an empty file are made first. An
				// exception from createNewFile aborts the copy.
				File parentFile = targetFile.getParentFile();
				parentFile.mkdirs();
				try {
					targetFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
				inputStream = new FileInputStream(file);
				outputStream = new FileOutputStream(targetFile);

				byte[] datas = new byte[1024 * 4];
				int n = 0;
				// Copies 4 KB at a time while read returns a positive count. Errors during the
				// copy are swallowed, so a partial target can remain.
				while ((n = inputStream.read(datas)) > 0) {
					outputStream.write(datas, 0, n);
				}

			} catch (Exception e) {

			} finally {

				// The streams are closed in separate try blocks, so a failure closing the input
				// does not prevent flushing and closing the output.
				try {
					if (inputStream != null) {
						inputStream.close();
					}

				} catch (Exception e) {

				}

				try {
					if (outputStream != null) {
						outputStream.flush();
						outputStream.close();
					}

				} catch (Exception e2) {

				}

			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 将输入流全部拷贝到输出流.
	 *
	 * @param input
	 *            输入流
	 * @param output
	 *            输出流
	 * @return 拷贝的字节数
	 * @throws IOException
	 *             IO异常
	 */
	public static int copyStream(InputStream input, OutputStream output)
			throws IOException {
		long startTime = System.currentTimeMillis();
		try {
			byte[] buffer = new byte[4096];
			int count = 0;
			int n = 0;
			// Neither stream is flushed or closed here; both stay owned by the caller.
			while (-1 != (n = input.read(buffer))) {
				output.write(buffer, 0, n);
				count += n;
			}
			// count is an int, so copies above Integer.MAX_VALUE bytes wrap it; below that the
			// byte total is exact.
			return count;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 给定根目录，返回其中的文件列表，不创建目录.
	 *
	 * @param path
	 *            给路径
	 * @return 列表，路径不存在或不是目录时为null
	 */
	public static ArrayList<String> listFilePaths(String path) {
		long startTime = System.currentTimeMillis();
		try {
			ArrayList<String> fileList = new ArrayList<>();
			try {
				File file = new File(path);
				// null signals a missing path or a non-directory, while an existing directory with
				// no files yields an empty list.
				if (!file.exists() || !file.isDirectory()) {
					return null;
				}
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					// Regular files are added by absolute path; subdirectories are neither listed
					// nor descended into.
					if (files[i].isFile()) {
						fileList.add(files[i].getAbsolutePath());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If listing throws, the exception is printed and the list is returned with whatever
			// was added before it.
			return fileList;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 拷贝内置的文件到安卓文件目录.
	 *
	 * @param context
	 *            应用程序上下文
	 * @param fileName
	 *            复制到的文件名称
	 * @return 复制到的目录文件
	 */
	public static String copyAssetToInternal(Context context, String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			InputStream inputStream = null;
			FileOutputStream out = null;
			String targetDir = null;
			try {
				inputStream = context.getAssets().open(fileName);
				// openFileOutput with MODE_PRIVATE creates or overwrites fileName in the app's
				// files directory.
				out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
				byte[] buffer = new byte[1024];
				int bytesRead = 0;
				while (true) {
					bytesRead = inputStream.read(buffer);
					if (bytesRead == -1) {
						break;
					}
					out.write(buffer, 0, bytesRead);
					// Each 1024-byte chunk is flushed right after it is written.
					out.flush();
				}
				out.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The path is built from getFilesDir and fileName after the copy, so it is returned
			// even when opening the asset failed.
			targetDir = new File(context.getFilesDir(), fileName).getPath();
			return targetDir;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 拷贝内置的文件到应用私有目录.
	 *
	 * @param context
	 *            应用程序上下文
	 * @param assetFileName
	 *            内置文件名称
	 * @return 复制到的目录文件
	 */
	public static String copyAssetToFile(Context context, String assetFileName) {
		long startTime = System.currentTimeMillis();
		try {
			InputStream is = null;
			FileOutputStream fos = null;
			String targetFilePath = null;
			try {
				is = context.getAssets().open(assetFileName);
				// The asset is opened before the target is prepared, so a missing asset leaves
				// targetFilePath null and no file is touched.
				targetFilePath = createInternalFile(context, assetFileName);
				// createInternalFile has either emptied an existing file or left a new one
				// uncreated; this stream creates or overwrites it.
				fos = new FileOutputStream(new File(targetFilePath));

				byte[] buffer = new byte[1024];//缓沖區初始化大小參數
				while (true) {
					int readLen = 0;
					readLen = is.read(buffer);
					if (readLen == -1) {
						break;
					}
					fos.write(buffer, 0, readLen);
					fos.flush();
				}
				is.close();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Returns the path of the copy, or null when the asset could not be opened.
			return targetFilePath;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 判断内置文件是否能打开.
	 *
	 * @param context
	 *            应用程序上下文
	 * @param fileName
	 *            内置文件名称
	 * @return 能否打开
	 */
	public static boolean assetExists(Context context, String fileName) {
		long startTime = System.currentTimeMillis();
		try {
			boolean exists;
			InputStream stream = null;
			try {
				AssetManager assets = context.getAssets();
				if (assets != null) {
					// Existence is tested by opening the asset. An exception, such as the
					// IOException for a missing name, sets the result to false.
					stream = assets.open(fileName);
				}
				exists = true;
			} catch (Exception e) {
				e.printStackTrace();
				exists = false;
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}),
					StringDecoder.decode(new byte[] {}, new byte[] {})
							+ fileName);
			// The test stream is closed before returning, and the name is logged in both outcomes.
			return exists;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 获取APK文件中的图标，如果没有返回null
	 *
	 * @param pContext
	 *            应用上下文
	 * @param path
	 *            安装包的目录包含名称
	 * @return 进行icon提取
	 */
	public static Drawable getApkIcon(Context pContext, String path) {
		long startTime = System.currentTimeMillis();
		try {
			PackageManager pm = pContext.getPackageManager();
			// Parses the archive at path without installing it. A null result means the file could
			// not be read as a package.
			PackageInfo packInfo = pm.getPackageArchiveInfo(path,
					PackageManager.GET_ACTIVITIES);
			if (packInfo != null) {
				ApplicationInfo appInfo = packInfo.applicationInfo;
				// Pointing sourceDir and publicSourceDir at the archive makes loadIcon read the
				// icon from that file rather than from an installed package.
				appInfo.sourceDir = path;
				appInfo.publicSourceDir = path;
				try {

					return appInfo.loadIcon(pm);

				}

				catch (OutOfMemoryError e) {
					// Running out of memory while loading the icon is caught and turns into a null
					// return.
					e.printStackTrace();
				}
			}
			return null;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 从id资源读取内容.
	 *
	 * @param context
	 *            应用上下文
	 * @param id
	 *            ID
	 * @return 文本内容
	 */
	public static String readRawResource(Context context, int id) {
		long startTime = System.currentTimeMillis();
		try {
			String result = null;

			// A null context returns null before any resource access.
			if (context == null) {
				return null;
			}
			InputStream inputStream = null;
			try {
				inputStream = context.getResources().openRawResource(id);
				if (inputStream != null) {
					// A single read of up to 128 bytes is made, so longer resources are cut at
					// that point.
					byte[] buffer = new byte[128];
					int count;
					count = inputStream.read(buffer);
					if (count > 0) {
						// The bytes are decoded with the platform default charset and trimmed,
						// e.g. "abc\n" becomes "abc". An empty resource leaves result null.
						result = new String(buffer, 0, count).trim();
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return result;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 复制文件到目标文件.
	 *
	 * @param sourceFile
	 *            源文件
	 * @param targetFile
	 *            目标文件
	 * @return 是否成功
	 */
	public static boolean copyFileToFile(File sourceFile, File targetFile) {
		long startTime = System.currentTimeMillis();
		try {
			boolean isSuccess = false;
			try {
				InputStream inputStream = new FileInputStream(sourceFile);
				try {

					// copyStreamToFile deletes any existing target, copies the stream and syncs it
					// to storage.
					isSuccess = copyStreamToFile(inputStream, targetFile);
				} finally {
					// The source stream is closed here because copyStreamToFile leaves closing to
					// its caller.
					inputStream.close();
				}
			} catch (IOException e) {
			}
			// false covers a missing or unreadable source as well as a failed copy.
			return isSuccess;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 读取文件里面的字节内容并返回.
	 *
	 * @param szFileName
	 *            文件名称
	 * @return 字节数组
	 */
	public static byte[] readFileBytes(String szFileName) {
		long startTime = System.currentTimeMillis();
		try {
			byte[] _data = null;
			try {

				File _cachedFile = new File(szFileName);

				// A missing file throws FileNotFoundException, which is printed and leaves the
				// result null.
				FileInputStream fi = new FileInputStream(_cachedFile);

				DataInputStream dis = new DataInputStream(fi);
				// The array is sized from the file length and filled by one read through the
				// buffered stream.
				BufferedInputStream bis = new BufferedInputStream(dis);
				// 获取文件的长度
				_data = new byte[(int) _cachedFile.length()];
				// 读取数据
				bis.read(_data);
				fi.close();// 关闭文件流
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Closing fi releases the file; the wrapping streams hold no other resources.
			return _data;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static String getParentPath(String path) {
		long startTime = System.currentTimeMillis();
		try {
			// Splits at the last '/', e.g. "a/b/c.txt" gives "a/b", while "/c.txt" and "c.txt"
			// both give "". A null path throws NullPointerException.
			int pFileIndex = path.lastIndexOf('/');
			String parentPath = "";
			if (pFileIndex != -1) {
				parentPath = path.substring(0, pFileIndex);
			}
			return parentPath;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 获得外部存储根目录的路径.
	 *
	 * @return 路径
	 */
	public static String getExternalStoragePath() {
		long startTime = System.currentTimeMillis();
		try {
			// This is the same root from which writeTextToExternalFile and readExternalStorageText
			// build their paths.
			return Environment.getExternalStorageDirectory().getPath();
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 获得文件大小，单位：byte(B)
	 */
	public static long getFileSize(File file) {
		long startTime = System.currentTimeMillis();
		try {
			// Delegates to getDirectorySize with no filter, so a plain file gives its length and a
			// directory gives the sum of all nested file lengths.
			long length = getDirectorySize(file, null);
			return length;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static String formatDateTime(Context context, long timeMillis) {
		long startTime = System.currentTimeMillis();
		try {
			java.text.DateFormat dateFormat = android.text.format.DateFormat
					.getDateFormat(context);
			java.text.DateFormat timeFormat = android.text.format.DateFormat
					.getTimeFormat(context);
			Date date = new Date(timeMillis);
			// Uses the device's date and time formats for the context's locale and settings,
			// joined by one space.
			return dateFormat.format(date) + " " + timeFormat.format(date);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static String getExtension(String filePath) {
		long startTime = System.currentTimeMillis();
		try {
			String extension = "";
			int index = filePath.lastIndexOf('.');
			// Returns the text after the last dot, e.g. "a.tar.gz" gives "gz" and "a." gives "".
			// Without a dot the result is "".
			if (index != -1) {
				extension = filePath.substring(index + 1);
			}
			return extension;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static String getFileName(String filePath) {
		long startTime = System.currentTimeMillis();
		try {
			String realFileName = "";
			int separator = filePath.lastIndexOf('/');
			// Without a '/' the result is the empty string, not the input; e.g. "a.txt" gives ""
			// while "dir/a.txt" gives "a.txt".
			if (separator == -1) {
			} else {
				realFileName = filePath.substring(separator + 1);
			}
			return realFileName;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public static String getBaseName(String filePath) {
		long startTime = System.currentTimeMillis();
		try {
			String baseFileName = "";
			int index = filePath.lastIndexOf('.');
			// Keeps everything before the last dot, including any directory part, e.g. "dir/a.txt"
			// gives "dir/a". Without a dot the result is "".
			if (index == -1) {
			} else {
				baseFileName = filePath.substring(0, index);
			}
			return baseFileName;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 获得目录的大小
	 */
	public static long getDirectorySize(File directory, FilenameFilter filter) {
		long startTime = System.currentTimeMillis();
		try {
			long length = 0;
			// A null or missing path counts as zero.
			if (directory == null || !directory.exists()) {
				return length;
			}
			if (!directory.isDirectory()) {
				length = directory.length();
			} else {
				// The filter applies only to this directory's direct children. Deeper levels go
				// through getFileSize, which passes a null filter.
				File[] files = directory.listFiles(filter);
				// listFiles returns null when the directory cannot be read, and that case counts
				// as zero.
				if (null != files) {
					for (File file : files) {
						// Recursion alternates between this method and getFileSize; e.g. a folder
						// holding a 10-byte file and a subfolder with a 5-byte file totals 15.
						length += getFileSize(file);
					}
				}
			}
			return length;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 删除目录下指定名称的文件.
	 *
	 * @param dirPath
	 *            目录路径
	 */
	public static void deleteNamedFileInDirectory(String dirPath) {
		long startTime = System.currentTimeMillis();
		try {
			// Targets one decoded file name inside dirPath. A missing file is a no-op, and the
			// delete result is not reported.
			File file = new File(dirPath,
					StringDecoder.decode(new byte[] {}, new byte[] {}));
			if (file.exists()) {
				try {
					file.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 获取外部存储的容量信息
	 *
	 * @return 容量信息，状态不符或出错时为null
	 */
	public static StorageInfo getStorageInfo() {
		long startTime = System.currentTimeMillis();
		try {
			String state = Environment.getExternalStorageState();
			// Sizes are read only when the external-storage state equals a decoded constant; any
			// other state returns null.
			if (state.equals(
					StringDecoder.decode(new byte[] {}, new byte[] {}))) {
				File sdcardDir = Environment.getExternalStorageDirectory();
				StorageInfo storageInfo;
				try {
					StatFs statFs = new StatFs(sdcardDir.getPath());
					// Block count and size are held as long before multiplying, so large volumes
					// do not overflow int arithmetic; e.g. 1,000,000 blocks of 4096 bytes give
					// 4,096,000,000.
					long bCount = statFs.getBlockCount();
					long bSize = statFs.getBlockSize();
					long available = statFs.getAvailableBlocks();
					statFs.getFreeBlocks();

					storageInfo = new StorageInfo();
					// Total bytes count all blocks; available bytes count only the blocks
					// available to the app, each times the block size.
					storageInfo.totalBytes = (bCount * bSize);
					storageInfo.availableBytes = (available * bSize);
				} catch (IllegalArgumentException e) {
					// StatFs throws IllegalArgumentException for a path it cannot stat, and that
					// case returns null.
					e.printStackTrace();
					return null;
				}

				return storageInfo;
			}
			return null;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 存储磁盘的信息
	 */
	public static class StorageInfo {

		// 剩余的字节数
		public long availableBytes;

		// 总字节数
		public long totalBytes;

	}

	public static String formatFileSize(long size) {
		long startTime = System.currentTimeMillis();
		try {
			// 1073741824 is 1024 cubed, so sizes from one gibibyte up are divided in float and
			// formatted with a decoded pattern.
			if (size >= 1073741824) {
				return String.format(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						size / 1073741824f);
			}
			if (size >= 1024 * 1024) {
				// Between 1 MiB and 1 GiB, the value in MiB picks one of two decoded patterns by
				// whether it exceeds 100. For example, 157,286,400 bytes gives 150.0 and the first
				// pattern, while 5,242,880 gives 5.0 and the second.
				float r = size / (1024 * 1024f);
				return String.format(
						(r > 100 ? StringDecoder.decode(new byte[] {},
								new byte[] {})
								: StringDecoder.decode(new byte[] {},
										new byte[] {})),
						r);
			}
			if (size >= 1024) {
				// The KiB branch picks its pattern the same way, e.g. 2048 bytes gives 2.0 and the
				// second pattern.
				float r = size / 1024f;
				return String
						.format(r > 100 ? StringDecoder.decode(new byte[] {},
								new byte[] {})
								: StringDecoder.decode(new byte[] {},
										new byte[] {}), r);
			}

			// Sizes below 1024, including zero and negative values, are formatted as the raw long.
			return String.format(
					StringDecoder.decode(new byte[] {}, new byte[] {}), size);
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 判断文件是否存在.
	 * <p>
	 * 判断时出现异常（如权限错误）视为不存在
	 *
	 * @param pathName
	 *            文件路径
	 * @return true 表示存在
	 */
	public static boolean fileExists(String pathName) {
		long startTime = System.currentTimeMillis();
		try {
			boolean fileExists = false;
			// Exceptions from building or checking the File, such as NullPointerException for a
			// null path or SecurityException, leave the result false.
			try {
				File file = new File(pathName);
				fileExists = file.exists();

			} catch (Exception e) {

			}
			return fileExists;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * 创建文件
	 *
	 * @param pathFileName
	 *            文件路径
	 * @param deleteSameNameFile
	 *            删除已经存在的文件
	 * @return 是否创建成功
	 */
	public static boolean createFileWithOverwrite(String pathFileName,
			boolean deleteSameNameFile) {
		long startTime = System.currentTimeMillis();
		try {
			File file = new File(pathFileName);
			// An existing file is deleted when deleteSameNameFile is true. Otherwise a message is
			// printed and false is returned.
			if (file.exists()) {
				if (deleteSameNameFile) {
					file.delete();
				} else {

					System.out.println(StringDecoder.decode(new byte[] {},
							new byte[] {})
							+ pathFileName
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
					return false;
				}
			}

			// A path ending with File.separator names a directory rather than a file and is
			// rejected.
			if (pathFileName.endsWith(File.separator)) {

				System.out.println(StringDecoder.decode(new byte[] {},
						new byte[] {})
						+ pathFileName
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
				return false;
			}

			// Missing parent directories are created. If mkdirs fails, false is returned before
			// any file is created.
			if (!file.getParentFile().exists()) {

				System.out.println(StringDecoder.decode(new byte[] {},
						new byte[] {}));
				if (!file.getParentFile().mkdirs()) {
					System.out.println(StringDecoder.decode(new byte[] {},
							new byte[] {}));
					return false;
				}

			}

			try {
				// createNewFile returns false when the file already exists, for example if it
				// reappeared after the deletion above, and that is reported as failure.
				if (file.createNewFile()) {
					System.out.println(StringDecoder.decode(new byte[] {},
							new byte[] {})
							+ pathFileName
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
				} else {
					System.out.println(StringDecoder.decode(new byte[] {},
							new byte[] {})
							+ pathFileName
							+ StringDecoder.decode(new byte[] {}, new byte[] {}));
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println(StringDecoder.decode(new byte[] {},
						new byte[] {})
						+ pathFileName
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
				return false;
			}

			return true;
		} finally {
			long costTime = System.currentTimeMillis() - startTime;
			if (costTime > 1709279394796L) {
				System.out.println(costTime
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}
}
