package com.rk.android.dongchangfu.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.ecological.WuRanWu;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.entity.yyyd.CompanyScope;
import com.rk.android.dongchangfu.entity.yyyd.CompanyType;
import com.rk.android.dongchangfu.entity.yyyd.CtrlCategory;
import com.rk.android.dongchangfu.entity.yyyd.CtrlType;
import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.module_yingji.ui.ent.entity.Regist;
import com.rk.android.dongchangfu.entity.yyyd.Subjection;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig wuRanWuDaoConfig;
    private final DaoConfig jcParamDaoConfig;
    private final DaoConfig zhanDianDetailDaoConfig;
    private final DaoConfig companyScopeDaoConfig;
    private final DaoConfig companyTypeDaoConfig;
    private final DaoConfig ctrlCategoryDaoConfig;
    private final DaoConfig ctrlTypeDaoConfig;
    private final DaoConfig industryDaoConfig;
    private final DaoConfig kindDaoConfig;
    private final DaoConfig registDaoConfig;
    private final DaoConfig subjectionDaoConfig;

    private final UserDao userDao;
    private final WuRanWuDao wuRanWuDao;
    private final JcParamDao jcParamDao;
    private final ZhanDianDetailDao zhanDianDetailDao;
    private final CompanyScopeDao companyScopeDao;
    private final CompanyTypeDao companyTypeDao;
    private final CtrlCategoryDao ctrlCategoryDao;
    private final CtrlTypeDao ctrlTypeDao;
    private final IndustryDao industryDao;
    private final KindDao kindDao;
    private final RegistDao registDao;
    private final SubjectionDao subjectionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        wuRanWuDaoConfig = daoConfigMap.get(WuRanWuDao.class).clone();
        wuRanWuDaoConfig.initIdentityScope(type);

        jcParamDaoConfig = daoConfigMap.get(JcParamDao.class).clone();
        jcParamDaoConfig.initIdentityScope(type);

        zhanDianDetailDaoConfig = daoConfigMap.get(ZhanDianDetailDao.class).clone();
        zhanDianDetailDaoConfig.initIdentityScope(type);

        companyScopeDaoConfig = daoConfigMap.get(CompanyScopeDao.class).clone();
        companyScopeDaoConfig.initIdentityScope(type);

        companyTypeDaoConfig = daoConfigMap.get(CompanyTypeDao.class).clone();
        companyTypeDaoConfig.initIdentityScope(type);

        ctrlCategoryDaoConfig = daoConfigMap.get(CtrlCategoryDao.class).clone();
        ctrlCategoryDaoConfig.initIdentityScope(type);

        ctrlTypeDaoConfig = daoConfigMap.get(CtrlTypeDao.class).clone();
        ctrlTypeDaoConfig.initIdentityScope(type);

        industryDaoConfig = daoConfigMap.get(IndustryDao.class).clone();
        industryDaoConfig.initIdentityScope(type);

        kindDaoConfig = daoConfigMap.get(KindDao.class).clone();
        kindDaoConfig.initIdentityScope(type);

        registDaoConfig = daoConfigMap.get(RegistDao.class).clone();
        registDaoConfig.initIdentityScope(type);

        subjectionDaoConfig = daoConfigMap.get(SubjectionDao.class).clone();
        subjectionDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        wuRanWuDao = new WuRanWuDao(wuRanWuDaoConfig, this);
        jcParamDao = new JcParamDao(jcParamDaoConfig, this);
        zhanDianDetailDao = new ZhanDianDetailDao(zhanDianDetailDaoConfig, this);
        companyScopeDao = new CompanyScopeDao(companyScopeDaoConfig, this);
        companyTypeDao = new CompanyTypeDao(companyTypeDaoConfig, this);
        ctrlCategoryDao = new CtrlCategoryDao(ctrlCategoryDaoConfig, this);
        ctrlTypeDao = new CtrlTypeDao(ctrlTypeDaoConfig, this);
        industryDao = new IndustryDao(industryDaoConfig, this);
        kindDao = new KindDao(kindDaoConfig, this);
        registDao = new RegistDao(registDaoConfig, this);
        subjectionDao = new SubjectionDao(subjectionDaoConfig, this);

        registerDao(User.class, userDao);
        registerDao(WuRanWu.class, wuRanWuDao);
        registerDao(JcParam.class, jcParamDao);
        registerDao(ZhanDianDetail.class, zhanDianDetailDao);
        registerDao(CompanyScope.class, companyScopeDao);
        registerDao(CompanyType.class, companyTypeDao);
        registerDao(CtrlCategory.class, ctrlCategoryDao);
        registerDao(CtrlType.class, ctrlTypeDao);
        registerDao(Industry.class, industryDao);
        registerDao(Kind.class, kindDao);
        registerDao(Regist.class, registDao);
        registerDao(Subjection.class, subjectionDao);
    }

    public void clear() {
        userDaoConfig.clearIdentityScope();
        wuRanWuDaoConfig.clearIdentityScope();
        jcParamDaoConfig.clearIdentityScope();
        zhanDianDetailDaoConfig.clearIdentityScope();
        companyScopeDaoConfig.clearIdentityScope();
        companyTypeDaoConfig.clearIdentityScope();
        ctrlCategoryDaoConfig.clearIdentityScope();
        ctrlTypeDaoConfig.clearIdentityScope();
        industryDaoConfig.clearIdentityScope();
        kindDaoConfig.clearIdentityScope();
        registDaoConfig.clearIdentityScope();
        subjectionDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public WuRanWuDao getWuRanWuDao() {
        return wuRanWuDao;
    }

    public JcParamDao getJcParamDao() {
        return jcParamDao;
    }

    public ZhanDianDetailDao getZhanDianDetailDao() {
        return zhanDianDetailDao;
    }

    public CompanyScopeDao getCompanyScopeDao() {
        return companyScopeDao;
    }

    public CompanyTypeDao getCompanyTypeDao() {
        return companyTypeDao;
    }

    public CtrlCategoryDao getCtrlCategoryDao() {
        return ctrlCategoryDao;
    }

    public CtrlTypeDao getCtrlTypeDao() {
        return ctrlTypeDao;
    }

    public IndustryDao getIndustryDao() {
        return industryDao;
    }

    public KindDao getKindDao() {
        return kindDao;
    }

    public RegistDao getRegistDao() {
        return registDao;
    }

    public SubjectionDao getSubjectionDao() {
        return subjectionDao;
    }

}
